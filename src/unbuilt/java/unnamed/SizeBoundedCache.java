/*
 * Holds one of three kinds of state in the same fields, chosen by the constructor: an
 * access-ordered map cache with a size budget, a sorted list of f records, or a failure recorder
 * whose numbers are timestamps. Each method casts store to the type its matching constructor sets.
 * -9223372036854775807 (Long.MIN_VALUE + 1) marks an unset timestamp.
 */
package unnamed;

import android.os.SystemClock;

import io.sentry.android.core.anr.f;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SizeBoundedCache {
    public Serializable store;
    public long maxSize;
    public long currentSize;

    /**
     * Copies the non-null elements and sorts them by natural order; maxSize takes field b of the
     * first, currentSize the b of the element EnumUtils.getFromEnd picks plus 10000; an empty list
     * leaves both 0.
     */
    public SizeBoundedCache(List cacheDetails) {
        this.store = new ArrayList<f>(cacheDetails.size());
        Iterator iterator = cacheDetails.iterator();

        while (iterator.hasNext()) {
            final f cacheDetail = (f) iterator.next();
            if (cacheDetail != null) {
                ((ArrayList) this.store).add(cacheDetail);
            }
        }

        Collections.sort((ArrayList) this.store);
        if (!((ArrayList) this.store).isEmpty()) {
            this.maxSize = ((f) ((ArrayList) this.store).get(0)).b;
            this.currentSize = ((f) EnumUtils.getFromEnd((ArrayList) this.store, 1)).b + 10000L;
        } else {
            this.maxSize = 0L;
            this.currentSize = 0L;
        }

    }

    /**
     * Lookup in the access-ordered map also marks the entry as most recently used.
     */
    public synchronized Object get2(Object key) {
        SizedEntry stored = (SizedEntry) ((LinkedHashMap) this.store).get(key);
        return stored != null ? stored.value : null;
    }

    /**
     * Counts each value as 1, so maxSize is an entry count unless a subclass overrides this.
     */
    public int sizeOf(Object value) {
        return 1;
    }

    public void entryRemoved(Object key, Object oldValue) {
    }

    /**
     * A value whose size reaches maxSize is refused: entryRemoved receives it and null is
     * returned. Otherwise the replaced entry's size is subtracted and trimming follows; with
     * maxSize 3 holding a, b, c, putting d raises currentSize to 4 and evicts the least recently
     * used.
     */
    public synchronized Object put2(Object key, Object value) {
        int valueSize = this.sizeOf(value);
        long newCurrentSize = (long) valueSize;
        if (newCurrentSize >= this.maxSize) {
            this.entryRemoved(key, value);
            return null;
        } else {
            if (value != null) {
                this.currentSize += newCurrentSize;
            }

            SizedEntry oldValueEntry = (SizedEntry) ((LinkedHashMap) this.store).put(key, value == null ? null : new SizedEntry(valueSize, value));
            if (oldValueEntry != null) {
                this.currentSize -= (long) oldValueEntry.size;
                if (!oldValueEntry.value.equals(value)) {
                    this.entryRemoved(key, oldValueEntry.value);
                }
            }

            this.trimToSize(this.maxSize);
            return oldValueEntry != null ? oldValueEntry.value : null;
        }
    }

    /**
     * Keeps the first exception and, with no deadline yet, sets one 200 ms ahead unless
     * ReleaseTracker has pending work. Before the deadline currentSize becomes now plus 50; after
     * it, later exceptions are suppressed into the first, state resets and the first is thrown.
     * First call at 1000 sets 1200; a call at 1210 throws.
     */
    public void recordFailure(Exception exception) {
        long nowMs = SystemClock.elapsedRealtime();
        if ((Exception) this.store == null) {
            this.store = exception;
        }

        if (this.maxSize == -9223372036854775807L) {
            boolean canWait;
            synchronized (ReleaseTracker.lock) {
                canWait = ReleaseTracker.pendingCount > 0;
            }

            if (!canWait) {
                this.maxSize = nowMs + 200L;
            }
        }

        if (this.maxSize == -9223372036854775807L || nowMs < this.maxSize) {
            this.currentSize = nowMs + 50L;
        } else {
            Exception storeException = ((Exception) this.store);
            if ((Exception) this.store != exception) {
                storeException.addSuppressed(exception);
            }

            storeException = (Exception) this.store;
            this.store = null;
            this.maxSize = -9223372036854775807L;
            this.currentSize = -9223372036854775807L;
            throw SizeBoundedCache.<RuntimeException>throwUnchecked(storeException);
        }

    }

    /**
     * Evicts from the head of the map's iteration order, the least recently accessed entry, until
     * currentSize is at most maxSize.
     */
    public synchronized void trimToSize(long maxSize) {
        while (currentSize > maxSize) {
            Iterator i = ((LinkedHashMap) this.store).entrySet().iterator();
            Map.Entry toEvict = (Map.Entry) i.next();

            SizedEntry entry = (SizedEntry) toEvict.getValue();
            currentSize -= (long) entry.size;
            Object key = toEvict.getKey();
            i.remove();
            entryRemoved(key, entry.value);
        }

    }

    public SizeBoundedCache(long maxSize, long currentSize, Object store) {
        this.maxSize = maxSize;
        this.currentSize = currentSize;
        this.store = (Serializable) store;
    }

    public SizeBoundedCache(long maxSize) {
        this.store = new LinkedHashMap(100, 0.75F, true);
        this.maxSize = maxSize;
    }

    public SizeBoundedCache() {
        this.maxSize = -9223372036854775807L;
        this.currentSize = -9223372036854775807L;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so a checked exception leaves without being
        // declared.
        throw (T) thrown;
    }
}
