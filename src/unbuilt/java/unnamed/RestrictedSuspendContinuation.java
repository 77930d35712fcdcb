package unnamed;

public abstract class RestrictedSuspendContinuation extends CoroutineBase {
    public RestrictedSuspendContinuation(Continuation2 continuation2) {
        super(continuation2);
        boolean z;
        if (continuation2 != null && continuation2.getContext() != EmptyContext.INSTANCE) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            String message = "Coroutines with restricted suspension must have EmptyCoroutineContext";
            CastErrorReporter.reportError(message);
            throw null;
        }
    }

    @Override
    public final ErrorContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
