/*
 * A function reference to defaultSleep on a Sleeper: invoke reads its argument as a millisecond
 * count and blocks the calling thread for that long.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.BaseFunctionReference;

public final class SleepAction extends BaseFunctionReference implements Function1 {
    public SleepAction(final Sleeper receiver) {
        super(1, receiver, Sleeper.class, "defaultSleep", "defaultSleep(J)V", 0);
    }

    @Override
    public final Object invoke(final Object oTimeout) {
        try {
            final long timeout = ((Number) oTimeout).longValue();
            ((Sleeper) ((BaseFunctionReference) this).receiver).getClass();
            // Zero or negative timeouts return at once without sleeping, because Thread.sleep
            // rejects negative values.
            if (timeout > 0L) {
                Thread.sleep(timeout);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any throwable, including an interruption, reaches the caller unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
