/*
 * Keeps the log tag for the constraint tracker, built once at class load.
 */
package unnamed;

public abstract class ConstraintTrackerTags {
    public static final String TAG;

    static {
        String string = androidx.work.Logger.tagWithPrefix("ConstraintTracker");
        TAG = string;
    }
}
