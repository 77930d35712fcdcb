/*
 * The tracker that every PlaybackTimes creates for itself; no caller reads anything from it yet.
 */
package unnamed;

public final class PlaybackTracker {
}
