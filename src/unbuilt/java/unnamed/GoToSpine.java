/*
 * Value object asking to navigate to a spine, with an optional request to run before the next one;
 * equality and hashing cover both fields.
 */
package unnamed;

public final class GoToSpine extends AppUtils {
    public final Spine spine;
    public final AppUtils beforeNextRequest;

    /**
     * Only the spine is required. beforeNextRequest may be null, and equals, hashCode and toString
     * all accept that.
     */
    public GoToSpine(Spine spine, PendingRequest beforeNextRequest) {
        if (spine == null)
            throw new NullPointerException("Parameter specified as non-null is null");
        this.spine = spine;
        this.beforeNextRequest = beforeNextRequest;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof GoToSpine))
            return false;
        GoToSpine that = (GoToSpine) other;
        if (!ObjectUtils.areEqual(spine, that.spine))
            return false;
        if (!ObjectUtils.areEqual(beforeNextRequest, that.beforeNextRequest))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int spineHash = spine.hashCode();
        int seed = spineHash * 31;
        // A missing request hashes as 0, so the hash is then just 31 times the spine hash.
        int requestHash = beforeNextRequest == null ? 0 : beforeNextRequest.hashCode();
        return seed + requestHash;
    }

    @Override
    public String toString() {
        return "GoToSpine(spine=" + spine + ", beforeNextRequest=" + beforeNextRequest + ")";
    }
}
