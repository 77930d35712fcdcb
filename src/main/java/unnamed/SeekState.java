/*
 * Mutable peak and time-range record. The no-arg form starts peakValue at -Float.MAX_VALUE and
 * both times at Long.MIN_VALUE + 1, while the int form leaves all three zero.
 */
package unnamed;

public final class SeekState {
    public float peakValue;
    public long startTimeUs;
    public long endTimeUs;

    public SeekState() {
        this.startTimeUs = -9223372036854775807L;
        this.peakValue = -3.4028235E38f;
        this.endTimeUs = -9223372036854775807L;
    }

    public SeekState(int unused) {
    }
}
