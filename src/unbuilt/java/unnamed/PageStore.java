/*
 * Declares a store of cached pages addressed by offsets, with lookup, eviction, clearing and
 * conditional removal.
 */
package unnamed;

public interface PageStore {

    public abstract long getNextOffset(long offset);

    public abstract long getOffset(long length);

    public abstract CachedPage getEntry(long offset);

    public abstract void evict(long offset);

    public abstract void clear();

    public abstract boolean removeEntry(PageKey offset, long expectedSize);

}
