/*
 * Wraps a DiskLruStore built over a directory with a size limit and the default TaskScheduler.
 * close and flush pass straight through, and remove deletes the entry keyed by the request's URL.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;

public final class DiskCache implements Closeable, Flushable {
    public final DiskLruStore cache;

    public DiskCache(File directory, long maxSize) {
        cache = new DiskLruStore(directory, maxSize, TaskScheduler.DEFAULT);
    }

    @Override
    public final void close() {
        this.cache.close();
    }

    @Override
    public final void flush() {
        this.cache.flush();
    }

    public final void remove(HttpRequest request) {
        request.getClass();
        DiskLruStore cache = this.cache;
        String key = CacheKeys.key(request.url);
        // Locks on the store itself, so removal is serialized with other code synchronized on the
        // same store.
        synchronized (cache) {
            key.getClass();
            // Initialization, the open check and key validation all run before the lookup in
            // lruEntries.
            cache.initialize();
            cache.checkNotClosed();
            DiskLruStore.validateKey(key);
            CacheEntry entry = (CacheEntry) cache.lruEntries.get(key);
            // A key with no entry leaves the store unchanged.
            if (entry != null) {
                cache.removeEntry(entry);
                // Once the size is back within maxSize, the earlier trim-failure flag is cleared.
                if (cache.size <= cache.maxSize) {
                    cache.mostRecentTrimFailed = false;
                }
                return;
            }
        }
    }
}
