/*
 * Value key built from an API, its options and a string, with the hash computed once in the
 * constructor so repeated map lookups never rehash. Two keys are equal when all three fields match
 * under null-tolerant comparison.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class CacheKey3 {
    public final Api first;
    public final Api.ApiOptions second;
    public final String third;
    public final int hash;

    public CacheKey3(Api first, Api.ApiOptions second, String str) {
        this.first = first;
        this.second = second;
        this.third = str;
        // Hashes a four-slot array whose last slot is null, so the result matches hashing the
        // three fields followed by a null; equals keeps the same four-slot shape, which keeps
        // equal keys on equal hashes.
        this.hash =
                Arrays.hashCode(
                        new Object[]{first, second, str, null});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // A key always equals itself, so the field comparison runs only for a distinct object.
        if (obj != this) {
            if (!(obj instanceof CacheKey3)) {
                return false;
            }
            CacheKey3 that_ = (CacheKey3) obj;
            if (!Objects.equal(this.first, that_.first) ||
                    !Objects.equal(this.second, that_.second) ||
                    !Objects.equal(this.third, that_.third) ||
                    !Objects.equal(null, null)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
