package unnamed;

/**
 * Callback variant whose only argument is a Throwable rather than a plain value.
 */
public interface ThrowableCallback extends CallbackBase {
    /**
     * Invokes the callback with the given throwable.
     *
     * @param e the input argument
     */
    void invoke(Throwable e);
}
