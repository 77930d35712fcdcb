/*
 * Immutable value holding one flag that says whether a manifest found in an update response should
 * be downloaded; equality, hash and text all come from that single field.
 */
package unnamed;

public final class OnUpdateResponseLoadedResult {
    public final boolean shouldDownloadManifestIfPresentInResponse;

    public OnUpdateResponseLoadedResult(boolean shouldDownloadManifestIfPresentInResponse) {
        this.shouldDownloadManifestIfPresentInResponse = shouldDownloadManifestIfPresentInResponse;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // The class is final, so instanceof matches only exact instances, and null fails this
        // test.
        if (!(object instanceof OnUpdateResponseLoadedResult)) return false;
        OnUpdateResponseLoadedResult that = (OnUpdateResponseLoadedResult) object;
        return this.shouldDownloadManifestIfPresentInResponse == that.shouldDownloadManifestIfPresentInResponse;
    }

    @Override
    public int hashCode() {
        // Equal objects hold the same flag and so get the same Boolean hash, which keeps equals
        // and hashCode consistent.
        return Boolean.hashCode(shouldDownloadManifestIfPresentInResponse);
    }

    @Override
    public String toString() {
        return "OnUpdateResponseLoadedResult"
                + "(shouldDownloadManifestIfPresentInResponse=" + shouldDownloadManifestIfPresentInResponse + ")";
    }
}
