/*
 * A continuation frame whose invokeSuspend rethrows a failed result through
 * ResultKt.throwOnFailure and otherwise hands the result back unchanged.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public ResumeContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
