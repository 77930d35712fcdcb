/*
 * IllegalStateException that carries both a message and its underlying cause.
 */
package unnamed;

public final class InvalidStateWrapper extends IllegalStateException {
    public InvalidStateWrapper(final String message, final Throwable cause) {
        super(message, cause);
    }
}
