/*
 * A list of strings whose items StringListIterator walks from a given index.
 */
package unnamed;

import java.util.List;

public final class StringList {
    public final List items;

    public StringList(List items) {
        this.items = items;
    }
}
