package unnamed;

import java.util.Arrays;

public final class CacheKey3 {
    public final KindedComponent first;
    public final KeyComponent second;
    public final String third;
    public final int hash;

    public CacheKey3(KindedComponent first, KeyComponent second, String str) {
        this.first = first;
        this.second = second;
        this.third = str;
        // Computed once, since all fields are final. The trailing null slot still counts toward
        // the value.
        this.hash =
                Arrays.hashCode(
                        new Object[]{first, second, str, null});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj != this) {
            if (!(obj instanceof CacheKey3)) {
                return false;
            }
            CacheKey3 that_ = (CacheKey3) obj;
            if (!ObjectChecks.areEqual(this.first, that_.first) ||
                    !ObjectChecks.areEqual(this.second, that_.second) ||
                    !ObjectChecks.areEqual(this.third, that_.third) ||
                    !ObjectChecks.areEqual(null, null)) {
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
