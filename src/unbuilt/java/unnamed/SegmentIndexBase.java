/*
 * Maps between segment numbers and times for media split into numbered segments, starting at
 * startNumber. Segment times come from an explicit list of timeline entries when segmentList is
 * set, and from one fixed segmentDuration otherwise; both are in timescale units and are converted
 * to microseconds. Subclasses supply getSegmentUrl and getSegmentCount, where -1 means the count
 * has no fixed end. The other methods use that count to clamp segment numbers and to find the
 * first available segment from the current time.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.List;

public abstract class SegmentIndexBase extends SegmentBase {
    public final long firstSegmentStart;
    public final long offset;
    public final long segmentDuration;
    public final List segmentList;
    public final long startNumber;
    public final long timeOffset;

    public SegmentIndexBase(SegmentUri segmentUri, long timescale, long presentationTimeOffset, long startNumber, long segmentDuration, List segmentList, long offset, long firstSegmentStart, long timeOffset) {
        super(segmentUri, timescale, presentationTimeOffset);
        this.startNumber = startNumber;
        this.segmentDuration = segmentDuration;
        this.segmentList = segmentList;
        this.offset = offset;
        this.firstSegmentStart = firstSegmentStart;
        this.timeOffset = timeOffset;
    }

    /**
     * Only an open-ended count with a set firstSegmentStart moves the start: it becomes the
     * segment at nowUs minus timeOffset minus firstSegmentStart, and never goes below startNumber.
     * Every other case returns startNumber.
     */
    public final long getFirstSegmentNumber(long periodDurationUs, long nowUs) {
        long segmentCount = getSegmentCount(periodDurationUs);
        long first = this.startNumber;
        if (segmentCount == -1) {
            long windowStart = this.firstSegmentStart;
            // The same sentinel as TimeRange.UNSET marks firstSegmentStart as not set.
            if (windowStart != -9223372036854775807L) {
                return Math.max(first, getSegmentNumberForTime((nowUs - this.timeOffset) - windowStart, periodDurationUs));
            }
        }
        return first;
    }

    public abstract long getSegmentCount(long periodDurationUs);

    /**
     * For example, with timescale 1000 and segmentDuration 4000, each segment lasts 4,000,000 us.
     * With 3 segments in a 10,000,000 us period, the last one gets the remainder, 10,000,000 -
     * 8,000,000 = 2,000,000 us.
     */
    public final long getSegmentDurationUs(long segmentNumber, long periodDurationUs) {
        List list = this.segmentList;
        long scale = this.timescale;
        long first = this.startNumber;
        if (list != null) {
            // The list is indexed by segmentNumber minus startNumber, so numbers below startNumber
            // or past the list throw IndexOutOfBoundsException.
            return (((TimelineEntry) list.get((int) (segmentNumber - first))).duration * 1000000) / scale;
        }
        long segmentCount = getSegmentCount(periodDurationUs);
        if (segmentCount != -1 && segmentNumber == (first + segmentCount) - 1) {
            return periodDurationUs - getSegmentTimeUs(segmentNumber);
        }
        return (this.segmentDuration * 1000000) / scale;
    }

    public final long getSegmentNumber(long periodDurationUs, long nowUs) {
        long segmentCount = getSegmentCount(periodDurationUs);
        // A known count is returned as is; an open-ended count becomes the number of segments from
        // the first available one up to the segment at nowUs minus timeOffset plus offset.
        if (segmentCount != -1) {
            return segmentCount;
        }
        return (int) (getSegmentNumberForTime((nowUs - this.timeOffset) + this.offset, periodDurationUs) - getFirstSegmentNumber(periodDurationUs, nowUs));
    }

    public final long getSegmentTimeUs(long segmentNumber) {
        List list = this.segmentList;
        // List entries give absolute start times with presentationTimeOffset subtracted;
        // fixed-length segments start at their index times segmentDuration, and the result is
        // scaled to microseconds, rounding down.
        long time = list != null ? ((TimelineEntry) list.get((int) (segmentNumber - this.startNumber))).startTime - this.presentationTimeOffset : (segmentNumber - this.startNumber) * this.segmentDuration;
        return TimeScaling.scale(time, 1000000L, this.timescale, RoundingMode.DOWN);
    }

    public abstract SegmentUri getSegmentUrl(RepresentationInfo representation, long segmentNumber);

    public final long getSegmentNumberForTime(long timeUs, long periodDurationUs) {
        long segmentCount = getSegmentCount(periodDurationUs);
        long low = this.startNumber;
        // A count of zero returns startNumber without searching.
        if (segmentCount != 0) {
            if (this.segmentList != null) {
                long high = (segmentCount + low) - 1;
                // The binary search returns an exact start-time match; otherwise it ends with high
                // on the last segment that starts before timeUs, and returns startNumber when
                // timeUs comes before the first segment.
                while (low <= high) {
                    long mid = ((high - low) / 2) + low;
                    long midTimeUs = getSegmentTimeUs(mid);
                    if (midTimeUs < timeUs) {
                        low = mid + 1;
                    } else if (midTimeUs <= timeUs) {
                        return mid;
                    } else {
                        high = mid - 1;
                    }
                }
                if (low == this.startNumber) {
                    return low;
                }
                return high;
            }
            // Whole segments elapsed; for example, a 1,000,000 us duration and timeUs 3,500,000
            // give startNumber + 3.
            long number = low + (timeUs / ((this.segmentDuration * 1000000) / this.timescale));
            if (number < low) {
                return low;
            }
            // A known count caps the result at the last segment, startNumber + segmentCount - 1.
            return segmentCount == -1 ? number : Math.min(number, (low + segmentCount) - 1);
        }
        return low;
    }

    public boolean isExplicit() {
        return this.segmentList != null;
    }
}
