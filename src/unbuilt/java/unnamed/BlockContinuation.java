/*
 * Coroutine continuation that runs a two-argument block once, passing the fixed receiver and
 * itself, and on resumption returns the value it was resumed with.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class BlockContinuation extends BaseContinuation {
    public int label;
    public final Function2 block;
    public final Continuation2 receiver;

    public BlockContinuation(Continuation2 completion, CoroutineScopeHolder coroutineScopeHolder, Function2 function2, Continuation2 receiver) {
        super(completion, coroutineScopeHolder);
        this.block = function2;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // label 0 is the first run, 1 a resumption after the block suspended, and any other value
        // a call after completion.
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // A third entry reports an illegal state; the null return is reached only if that
                // report returns.
                CastErrorReporter.illegalState("This coroutine had already completed");
                return null;
            }
            this.label = 2;
            ResultUtils.throwOnFailure(obj);
            return obj;
        }
        // label moves to 1 before the block runs, so a resumption after a suspension takes the
        // label-1 branch.
        this.label = 1;
        ResultUtils.throwOnFailure(obj);
        Function2 function2 = this.block;
        // getClass here is a null check: a null block throws NullPointerException.
        function2.getClass();
        Checks.checkFunctionArity(2, function2);
        return function2.invoke(this.receiver, this);
    }
}
