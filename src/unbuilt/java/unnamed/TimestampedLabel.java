/*
 * Records a label together with the moment it was created, using elapsed realtime since boot.
 */
package unnamed;

import android.os.SystemClock;

public final class TimestampedLabel {
    public final String label;
    public final long startMillis;

    public TimestampedLabel(Validators preCondition, String label) {
        this.label = label;
        // The clock is only checked for null here. The start time always comes from
        // SystemClock.elapsedRealtime().
        preCondition.clock().getClass();
        this.startMillis = SystemClock.elapsedRealtime();
    }
}
