/*
 * Holds an immutable triple of position, duration and buffered position, each instance paired with
 * its own new PlaybackTracker.
 */
package unnamed;

public final class PlaybackTimes {
    /**
     * UNSET uses one sentinel for all three times and, like every instance, owns a separate
     * tracker.
     */
    public static final PlaybackTimes UNSET = new PlaybackTimes(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
    public final long bufferedPositionUs;
    public final long durationUs;
    public final long positionUs;
    public final PlaybackTracker tracker;

    public PlaybackTimes(long positionUs, long durationUs, long bufferedPositionUs) {
        this.positionUs = positionUs;
        this.durationUs = durationUs;
        this.bufferedPositionUs = bufferedPositionUs;
        this.tracker = new PlaybackTracker();
    }
}
