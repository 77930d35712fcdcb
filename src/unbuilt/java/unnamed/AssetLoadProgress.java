/*
 * Immutable snapshot of an asset-loading run: the asset just handled, plus counts of successes,
 * failures and the total. Equality and hashing cover all four fields, so two snapshots match only
 * when the asset and every count agree. toString lists the fields in declaration order.
 */
package unnamed;

public final class AssetLoadProgress {

    public final Asset asset;
    public final int successfulAssetCount;
    public final int failedAssetCount;
    public final int totalAssetCount;

    public AssetLoadProgress(Asset asset, int successfulAssetCount, int failedAssetCount, int totalAssetCount) {
        // The asset is required because hashCode dereferences it without a null check.
        if (asset == null)
            throw new NullPointerException("Parameter specified as non-null is null");
        this.asset = asset;
        this.successfulAssetCount = successfulAssetCount;
        this.failedAssetCount = failedAssetCount;
        this.totalAssetCount = totalAssetCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof AssetLoadProgress))
            return false;
        AssetLoadProgress other = (AssetLoadProgress) obj;
        if (!ObjectUtils.areEqual(this.asset, other.asset))
            return false;
        if (this.successfulAssetCount != other.successfulAssetCount)
            return false;
        if (this.failedAssetCount != other.failedAssetCount)
            return false;
        if (this.totalAssetCount != other.totalAssetCount)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The asset hash times 31 seeds the result. Each of the first two counts is then passed to
        // HashUtils.combine with the running value and 31. The total's hash is added at the end
        // without a further multiply.
        int assetHash = this.asset.hashCode();
        int seed = assetHash * 31;
        int withSuccessful = HashUtils.combine(this.successfulAssetCount, seed, 31);
        int withFailed = HashUtils.combine(this.failedAssetCount, withSuccessful, 31);
        int totalHash = Integer.hashCode(this.totalAssetCount);
        return withFailed + totalHash;
    }

    @Override
    public String toString() {
        return "AssetLoadProgress(asset=" + this.asset + ", successfulAssetCount=" + this.successfulAssetCount + ", failedAssetCount=" + this.failedAssetCount + ", totalAssetCount=" + this.totalAssetCount + ")";
    }
}
