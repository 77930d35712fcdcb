/*
 * Stores its constructor parameters and computes currentValue from them once, through interpolate.
 */
package unnamed;

public final class SmoothingPredictor {

    public final long baseTime;
    public final long baseValue;
    public long highThreshold;
    public long lastValue;
    public long lowThreshold;
    public final long maxValue;
    public long minBound;
    public long currentValue;

    public SmoothingPredictor(long na, long nb, long nc, long pL, long pH, long pmx) {
        baseTime = na;
        baseValue = nb;
        lastValue = 0;
        minBound = nc;
        lowThreshold = pL;
        highThreshold = pH;
        maxValue = pmx;
        currentValue = interpolate(baseValue, 0, minBound, lowThreshold, highThreshold, maxValue);
    }

    public static long interpolate(long duration, long minDuration, long maxDuration, long minValue, long maxValue, long maxPosition) {
        long velocity;
        long position;
        // Degenerate ranges return minValue, such as minValue 5 with maxValue 6, or a duration
        // span of one or less.
        if (minValue + 1 >= maxValue || minDuration + 1 >= maxDuration) {
            return minValue;
        }
        // Scales duration linearly onto the value range, subtracts maxPosition and a twentieth of
        // the scaled amount, then clamps the result to minValue through maxValue - 1. For example,
        // duration 50 over 0..100 with values 0..200 gives 100, then 95 when maxPosition is 0.
        velocity = (long) ((float) (duration - minDuration) * ((float) (maxValue - minValue) / (float) (maxDuration - minDuration)));
        position = kotlin.ranges.RangesKt.coerceIn(velocity + minValue - maxPosition - (velocity / 20), minValue, maxValue - 1);
        return position;
    }
}
