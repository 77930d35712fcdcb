/*
 * Throwable that carries only a message; fillInStackTrace returns itself, so no stack trace is
 * recorded.
 */
package unnamed;

class StacklessException extends Throwable {
    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        return this;
    }

    public StacklessException(String str) {
        super(str);
    }
}
