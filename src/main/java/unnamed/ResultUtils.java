package unnamed;

import kotlin.Result;

/** Reads a kotlin.Result as Java code receives it. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The failure's exception, or null for a success. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
