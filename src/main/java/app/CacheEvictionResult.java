/*
 * Value object pairing the entries still cached with the entries evicted. Equality, hash code and
 * text are based on both lists.
 */
package app;

import java.util.ArrayList;
import java.util.List;


public final class CacheEvictionResult {
    public final List evicted;
    public final ArrayList remaining;

    /**
     * The constructor takes remaining first and evicted second, which is the reverse of the field
     * order, so callers must pass the arguments in that order.
     */
    public CacheEvictionResult(ArrayList arrayList, List list) {
        this.remaining = arrayList;
        this.evicted = list;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheEvictionResult)) {
            return false;
        }
        CacheEvictionResult cacheEvictionResult = (CacheEvictionResult) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.remaining, cacheEvictionResult.remaining)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.evicted, cacheEvictionResult.evicted)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines remaining times 31 plus evicted; for example, a remaining hash of 2 and an
        // evicted hash of 5 give 67.
        return this.evicted.hashCode() + (this.remaining.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "CacheEvictionResult(remaining=" + this.remaining + ", evicted=" + this.evicted + ")";
    }
}
