/*
 * Exception whose stack-trace fill-in stores an empty trace and returns itself, so no frames are
 * captured when it is created.
 */
package unnamed;

public final class NoStackTraceException2 extends BaseException {
    @Override
    public final synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
