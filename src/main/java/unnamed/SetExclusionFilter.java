/*
 * A predicate that passes an item only when its key is absent from the filter's excluded
 * collection; mode 0 treats the item as a String key, and any other mode treats it as a Map.Entry
 * tested by its key.
 */
package unnamed;

import java.util.Map;

public final class SetExclusionFilter {
    public final int mode;
    public final KeyFilter set;

    public SetExclusionFilter(KeyFilter set, int mode) {
        this.mode = mode;
        this.set = set;
    }

    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0: {
                String string = (String) obj;
                // getClass makes a null item throw NullPointerException before the lookup.
                string.getClass();
                return !this.set.excluded.contains(string);
            }
            default:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                return !this.set.excluded.contains(entry.getKey());
        }
    }
}
