/*
 * Value object for an anchor string and a page offset. equals, hashCode and toString all use both
 * fields, and the anchor may be null.
 */
package unnamed;

public final class GoToAnchor extends AppUtils {
    public final String anchor;
    public final int pageOffset;

    public GoToAnchor(String anchor, int pageOffset) {
        this.anchor = anchor;
        this.pageOffset = pageOffset;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GoToAnchor)) {
            return false;
        } else {
            GoToAnchor that = (GoToAnchor)other;
            if (!EqualityUtils.areEqual(this.anchor, that.anchor)) {
                return false;
            } else {
                return this.pageOffset == that.pageOffset;
            }
        }
    }

    public int hashCode() {
        String anchor = this.anchor;
        int anchorHash = 0;
        // A null anchor hashes as 0, so GoToAnchor(null, 2) hashes to 0 * 31 + 2 = 2.
        if (anchor != null) {
            anchorHash = anchor.hashCode();
        }

        return anchorHash * 31 + Integer.hashCode(this.pageOffset);
    }

    public String toString() {
        return "GoToAnchor(anchor=" + this.anchor + ", pageOffset=" + this.pageOffset + ")";
    }
}
