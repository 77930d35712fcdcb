/*
 * Wraps one raw List in a public final field; the constructor stores the given reference as is.
 */
package unnamed;

import java.util.List;

public final class ItemList {
    public final List items;

    public ItemList(List list) {
        this.items = list;
    }
}
