/*
 * Base for continuations that may only run with no coroutine context. The constructor rejects a
 * parent whose context is anything else, and getContext always reports the empty context.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedSuspendContinuation extends BaseContinuationImpl {
    public RestrictedSuspendContinuation(Continuation continuation2) {
        super(continuation2);
        boolean z;
        // A null parent is allowed. Otherwise the parent's context must be the
        // EmptyCoroutineContext instance itself, compared by identity.
        if (continuation2 != null && continuation2.getContext() != EmptyCoroutineContext.INSTANCE) {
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
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
