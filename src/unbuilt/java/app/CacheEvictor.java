/*
 * Decides which cache entries to drop so that the cache plus an incoming addition fits within a
 * byte limit. evictEntries adds up each entry's expirationTime value as its size. When the total
 * is over the limit, it takes entries in OldestFirst order until the total fits. It then returns
 * the kept entries, in their original order, together with the evicted ones, and logs how many
 * were evicted.
 */
package app;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.Joiner;
import unnamed.ErrorCategory;
import unnamed.SdkLogger;
import unnamed.NoAnnotations;
import unnamed.EvictedEntriesSupplier;

public final class CacheEvictor {
    /**
     * Evicts entries, in the order given by {@link OldestFirst}, until the summed size of the
     * cache plus the bytes to add fits within the configured maximum.
     */
    public final CacheEvictionResult evictEntries(ArrayList cacheEntries, long bytesToAdd, EvictionConfig config) {
        boolean enabled = config.enabled;
        List emptyList = NoAnnotations.EMPTY;
        // When eviction is disabled, the input list comes back untouched as the kept list, and the
        // evicted list is empty.
        if (!enabled) {
            return new CacheEvictionResult(cacheEntries, emptyList);
        }
        long maxBytes = config.maxBytes;
        List entriesToEvict = emptyList;
        if (!cacheEntries.isEmpty()) {
            long totalSize = 0;
            // Clamping a negative addition to zero stops it from lowering the total and hiding an
            // overflow.
            if (bytesToAdd < 0) {
                bytesToAdd = 0;
            }
            Iterator it = cacheEntries.iterator();
            while (it.hasNext()) {
                totalSize += ((BannerCacheEntry) ((CacheEntry) it.next())).expirationTime;
            }
            if (totalSize + bytesToAdd > maxBytes) {
                ArrayList arrayList = new ArrayList();
                Iterator it2 = Joiner.sortedWith(cacheEntries, new OldestFirst()).iterator();
                while (it2.hasNext()) {
                    CacheEntry cacheEntry = (CacheEntry) it2.next();
                    // Checking before adding means evicting stops as soon as the total fits. For
                    // example, with a limit of 100, sizes 40, 50 and 30 (in OldestFirst order) and
                    // 20 to add, the total is 140, so only the 40 is evicted and the total reaches
                    // exactly 100.
                    if (totalSize + bytesToAdd <= maxBytes) {
                        break;
                    }
                    arrayList.add(cacheEntry);
                    totalSize -= ((BannerCacheEntry) cacheEntry).expirationTime;
                }
                entriesToEvict = arrayList;
            }
        }
        if (entriesToEvict.isEmpty()) {
            return new CacheEvictionResult(cacheEntries, emptyList);
        }
        EvictedEntriesSupplier evictedEntriesSupplier = new EvictedEntriesSupplier(4, entriesToEvict);
        SdkLogger.log(this, ErrorCategory.V, null, false, evictedEntriesSupplier, 6);
        // Kept entries are found by set membership, so any entry equal to an evicted one is
        // removed as well, including duplicates.
        Set evictedSet = Joiner.toSet(entriesToEvict);
        ArrayList arrayList2 = new ArrayList();
        for (Object cacheEntry2 : cacheEntries) {
            if (!evictedSet.contains(cacheEntry2)) {
                arrayList2.add(cacheEntry2);
            }
        }
        return new CacheEvictionResult(arrayList2, entriesToEvict);
    }

    public static final String getEvictionMessage(List list) {
        return "Evicted " + list.size() + " cache entries.";
    }
}
