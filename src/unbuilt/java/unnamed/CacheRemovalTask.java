/*
 * Task that resets a cache writer's stream for one entry key and then drops that key from the
 * cache's pending removals while holding the cache's lock. An IOException from the reset skips the
 * removal, so the key stays pending. Either way the task returns -1.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class CacheRemovalTask extends NamedTask {
    public final int mode;
    public final DiskCache cache;
    public final int entryKey;
    public final List entries;

    public CacheRemovalTask(String groupName, DiskCache cache, int entryKey, List items, boolean withCallback) {
        super(groupName, true);
        this.mode = 0;
        this.cache = cache;
        this.entryKey = entryKey;
        this.entries = items;
    }

    @Override
    public final long onPerform() {
        if (mode != 0) {
            // Requires a non-null observer and fails with NullPointerException otherwise.
            cache.observer.getClass();
            try {
                cache.writer.resetStream(entryKey, 9);
                synchronized (cache) {
                    cache.pendingRemovals.remove(entryKey);
                }
            } catch (IOException ignored) {
            }
            return -1L;
        }
        cache.observer.getClass();
        try {
            cache.writer.resetStream(entryKey, 9);
            synchronized (cache) {
                cache.pendingRemovals.remove(entryKey);
            }
        } catch (IOException ignored) {
        }
        return -1L;
    }

    public CacheRemovalTask(String groupName, DiskCache cache, int entryKey, List items) {
        super(groupName, true);
        this.mode = 1;
        this.cache = cache;
        this.entryKey = entryKey;
        this.entries = items;
    }
}
