/*
 * Abstract base for exceptions that only pass a message to BaseException.
 */
package unnamed;

public abstract class NamedException extends BaseException {
    public NamedException(String message) {
        super(message);
    }
}
