/*
 * Exception carrying a message and a cause; fillInStackTrace returns itself, so no stack trace is
 * recorded.
 */
package unnamed;

public final class NoStackTraceException extends Exception {
    public NoStackTraceException(String message, Throwable cause) {
        super(message, cause);
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        return this;
    }
}
