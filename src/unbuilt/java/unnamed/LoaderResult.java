/*
 * Immutable pair of an update entity and a download event. Equality and hashing use both fields,
 * so equal pairs match and can serve as keys.
 */
package unnamed;

public final class LoaderResult {
    public final UpdateEntity updateEntity;
    public final DownloadEvent updateDirective;

    public LoaderResult(UpdateEntity updateEntity, DownloadEvent downloadEvent) {
        this.updateEntity = updateEntity;
        this.updateDirective = downloadEvent;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        z = obj instanceof LoaderResult;
        if (!z) {
            return false;
        }
        LoaderResult loaderResult = (LoaderResult) obj;
        // Identity and type checks run first, then the fields in order, and it returns false at
        // the first mismatch.
        z = ObjectUtils.areEqual(this.updateEntity, loaderResult.updateEntity);
        if (!z) {
            return false;
        }
        z = ObjectUtils.areEqual(this.updateDirective, loaderResult.updateDirective);
        if (!z) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        UpdateEntity updateEntity = this.updateEntity;
        // A null field counts as 0, so the hash is 31 * entity hash + directive hash; with both
        // fields null the result is 0.
        int hashCode = (updateEntity == null ? 0 : updateEntity.hashCode()) * 31;
        DownloadEvent downloadEvent = this.updateDirective;
        if (downloadEvent != null) {
            i = downloadEvent.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "LoaderResult(updateEntity=" + this.updateEntity + ", updateDirective=" + this.updateDirective + ")";
    }
}
