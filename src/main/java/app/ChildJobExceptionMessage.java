/*
 * Supplies, when invoked, a log text naming the throwable that a child job raised, formatted
 * through string concatenation.
 */
package app;


public final class ChildJobExceptionMessage implements kotlin.jvm.functions.Function0 {
    public final Throwable cause;

    public ChildJobExceptionMessage(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final Object invoke() {
        return "Child job of BrazeCoroutineScope got exception: " + this.cause;
    }
}
