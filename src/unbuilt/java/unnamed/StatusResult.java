/*
 * Result carrying a failure flag and an optional cause. OK and FAILED are shared instances, and
 * both are null when DebugFlags.noDefaults is set at class load.
 */
package unnamed;

public final class StatusResult {
    public static StatusResult FAILED;
    public static StatusResult OK;

    public final boolean failed;
    public final Throwable cause;

    static {
        if (DebugFlags.noDefaults) {
            OK = null;
            FAILED = null;
        } else {
            OK = new StatusResult(null, false);
            FAILED = new StatusResult(null, true);
        }
    }

    public StatusResult(Throwable cause, boolean failed) {
        this.failed = failed;
        this.cause = cause;
    }
}
