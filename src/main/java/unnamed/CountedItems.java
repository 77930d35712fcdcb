/*
 * Holds an initially empty raw ArrayList of entries together with a fixed limit.
 */
package unnamed;

import java.util.ArrayList;

public final class CountedItems {
    public final ArrayList entries = new ArrayList(0);
    public final int limit;

    public CountedItems(int limit) {
        this.limit = limit;
    }
}
