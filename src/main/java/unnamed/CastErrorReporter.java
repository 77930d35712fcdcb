package unnamed;

/** Throws the exceptions that the offerwall's checks report. */
public final class CastErrorReporter {
    private CastErrorReporter() {
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }

    public static void reportFailure(String message, Exception cause) {
        throw new RuntimeException(message, cause);
    }

    /** Reports a failed reflective call of the attribution SDK; the caller goes on. */
    public static void report(Throwable error) {
        error.printStackTrace();
    }

    public static void n() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
