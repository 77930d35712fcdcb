/*
 * Cache entry that wraps a banner model and fixes its expiration time when it is built, by reading
 * the banner's lazy expiration value. Equality and hash use only the banner, never the stored
 * time.
 */
package app;

import unnamed.BannerModel;
import unnamed.EqualityChecks;

public final class BannerCacheEntry implements SizedCacheEntry {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BannerCacheEntry && EqualityChecks.areEqual(this.banner, ((BannerCacheEntry) obj).banner);
    }

    public final BannerModel banner;

    public final long expirationTime;

    public BannerCacheEntry(BannerModel banner) {
        // Throws NullPointerException on a null banner before any field is set.
        banner.getClass();
        this.banner = banner;
        this.expirationTime = ((Number) banner.lazyExpiration.getValue()).longValue();
    }

    @Override
    public final int hashCode() {
        return this.banner.hashCode();
    }

    @Override
    public final String toString() {
        return "BannerSizedCacheEntry(banner=" + this.banner + ")";
    }
}
