/*
 * Immutable key for a media period: its uid plus an ad group index, an ad index, a window sequence
 * number and a next ad group index, where -1 means unset. The shorter constructors fill missing
 * values with -1 and chain to the full one. Equality and hashing compare all five values.
 */
package unnamed;

public final class PeriodIdentifier {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long windowSequenceNumber;
    public final int nextAdGroupIndex;

    public PeriodIdentifier(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    /**
     * A content period: both ad indexes are -1, so isAd is false.
     */
    public PeriodIdentifier(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
        this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
    }

    public PeriodIdentifier(long windowSequenceNumber, Object periodUid) {
        this(periodUid, -1, -1, windowSequenceNumber, -1);
    }

    public PeriodIdentifier(Object periodUid) {
        this(-1L, periodUid);
    }

    /**
     * Returns this when the uid is equal, so an unchanged identifier keeps its identity; otherwise
     * it copies the other four values. periodUid must be non-null here and in equals and hashCode.
     */
    public final PeriodIdentifier withPeriodUid(Object periodUid) {
        if (this.periodUid.equals(periodUid)) {
            return this;
        }
        return new PeriodIdentifier(periodUid, this.adGroupIndex, this.adIndexInAdGroup, this.windowSequenceNumber, this.nextAdGroupIndex);
    }

    public final boolean isAd() {
        return this.adGroupIndex != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeriodIdentifier)) {
            return false;
        }
        PeriodIdentifier periodIdentifier = (PeriodIdentifier) obj;
        return this.periodUid.equals(periodIdentifier.periodUid) && this.adGroupIndex == periodIdentifier.adGroupIndex && this.adIndexInAdGroup == periodIdentifier.adIndexInAdGroup && this.windowSequenceNumber == periodIdentifier.windowSequenceNumber && this.nextAdGroupIndex == periodIdentifier.nextAdGroupIndex;
    }

    @Override
    public final int hashCode() {
        // The seed 527 is 17*31. The window sequence number is cast to int, so only its low 32
        // bits count: 5 and 2^32+5 hash alike, though equals still tells them apart.
        return ((((((((this.periodUid.hashCode() + 527) * 31) + this.adGroupIndex) * 31) + this.adIndexInAdGroup) * 31) + ((int) this.windowSequenceNumber)) * 31) + this.nextAdGroupIndex;
    }
}
