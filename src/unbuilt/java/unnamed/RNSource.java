/*
 * Holds fixed settings for an image source: the image list, an optional starting page, and flags
 * for temporary caching and lazy downloading, along with the lazy-download page range. equals,
 * hashCode and toString all cover the same five fields, so two sources with equal lists and
 * settings compare and hash alike.
 */
package unnamed;

import java.util.ArrayList;

public final class RNSource {
    public final ArrayList images;
    public final Integer initialPage;
    public final boolean isUseTemporaryCache;
    public final boolean isUseLazyDownloading;
    public final int lazyDownloadPageRange;

    public RNSource(ArrayList images, Integer initialPage, boolean isUseTemporaryCache, boolean isUseLazyDownloading, int lazyDownloadPageRange) {
        super();
        this.images = images;
        this.initialPage = initialPage;
        this.isUseTemporaryCache = isUseTemporaryCache;
        this.isUseLazyDownloading = isUseLazyDownloading;
        this.lazyDownloadPageRange = lazyDownloadPageRange;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RNSource) {
                RNSource source = (RNSource) other;
                // initialPage may be null, so it is compared through InsetsComparator.areEqual
                // rather than equals.
                if (this.images.equals(source.images) && InsetsComparator.areEqual(this.initialPage, source.initialPage) && this.isUseTemporaryCache == source.isUseTemporaryCache && this.isUseLazyDownloading == source.isUseLazyDownloading && this.lazyDownloadPageRange == source.lazyDownloadPageRange) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.images.hashCode() * 31;
        Integer page = this.initialPage;
        // A null initialPage adds 0. The running hash is multiplied by 31 before each field is
        // folded in, with the booleans going through ProtoListUtil.combineHash.
        // lazyDownloadPageRange is added as is, because Integer.hashCode(n) returns n.
        return ProtoListUtil.combineHash(ProtoListUtil.combineHash((hash + (page == null ? 0 : page.hashCode())) * 31, 31, this.isUseTemporaryCache), 31, this.isUseLazyDownloading) + Integer.hashCode(this.lazyDownloadPageRange);
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("RNSource(images=")).append(this.images).append(", initialPage=").append(this.initialPage).append(", isUseTemporaryCache=").append(this.isUseTemporaryCache).append(", isUseLazyDownloading=").append(this.isUseLazyDownloading).append(", lazyDownloadPageRange=");
        int range = this.lazyDownloadPageRange;
        StringBuilder result = builder.append(range).append(")");
        return result.toString();
    }
}
