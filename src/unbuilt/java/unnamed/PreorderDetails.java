/*
 * Immutable pair of two non-null strings with value-based equality, a matching hash and a labelled
 * toString.
 */
package unnamed;

public final class PreorderDetails {

    public final String presaleEndTimeMillis;
    public final String releaseTimeMillis;

    public PreorderDetails(String presaleEnd, String releaseTime) {
        // getClass makes a null argument fail with NullPointerException before any field is set.
        presaleEnd.getClass();
        releaseTime.getClass();
        this.presaleEndTimeMillis = presaleEnd;
        this.releaseTimeMillis = releaseTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PreorderDetails)) return false;
        PreorderDetails that = (PreorderDetails) other;
        if (!ObjectUtils.equal(this.presaleEndTimeMillis, that.presaleEndTimeMillis)) return false;
        if (!ObjectUtils.equal(this.releaseTimeMillis, that.releaseTimeMillis)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * first + second over the same two fields that equals compares, so equal
        // objects hash equal.
        int hash = this.presaleEndTimeMillis.hashCode() * 31;
        hash += this.releaseTimeMillis.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return Concatenator.concatAll(
                      "PreorderDetailsAndroid(preorderPresaleEndTimeMillis=",
                      this.presaleEndTimeMillis, ", preorderReleaseTimeMillis=",
                      this.releaseTimeMillis, ")");
    }
}
