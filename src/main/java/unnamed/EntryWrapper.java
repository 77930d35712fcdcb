/*
 * Holds one entry; DispatchFunction2's default case reads the entry's value.
 */
package unnamed;

public final class EntryWrapper {
    public Entry entry;

    public static final class Entry {
        public Object value;
    }
}
