/*
 * Coroutine-backed deferred result whose getCompletedValue reads the job state. A failed state
 * rethrows its stored cause unchecked, and any other finished state returns the unwrapped value.
 */
package unnamed;

public class DeferredCompletion extends CoroutineBase implements DeferredResult {
    public DeferredCompletion(CoroutineScopeHolder parentContext, boolean active) {
        super(parentContext, active);
    }

    @Override // unnamed.DeferredResult
    public final Object getCompletedValue() {
        Object state = getState();
        if (!(state instanceof IncompleteState)) {
            if (state instanceof FailedState) {
                throw sneakyThrow(((FailedState) state).cause);
            }
            return AppUtils.unwrapValue(state);
        }
        // Reached only while the state is still incomplete.
        Checks.stateError("This job has not completed yet");
        return null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
