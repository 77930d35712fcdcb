/*
 * Continuation that carries the suspended state of PubAdDetailHandler.handleSuspend between
 * resumptions.
 */
package unnamed;

public final class CoroutineRunner extends BaseContinuation {
    public PubAdDetailHandler delegate;
    public Object result;
    public int label;
    public final PubAdDetailHandler this$0;

    public CoroutineRunner(PubAdDetailHandler pubAdDetailHandler, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.this$0 = pubAdDetailHandler;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then re-enters handleSuspend
        // with the stored result.
        this.label |= Integer.MIN_VALUE;
        return PubAdDetailHandler.handleSuspend(this.this$0, this);
    }
}
