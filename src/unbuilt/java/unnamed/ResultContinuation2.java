/*
 * Continuation that stores the value it is resumed with and then hands itself back to its owner's
 * process method.
 */
package unnamed;

public final class ResultContinuation2 extends BaseContinuation {
    public ResultSink sink;
    public RepeatJob callbackState;
    public final SuspendOwner owner;
    public Object result;
    public ScopeHandle scope;
    public int label;

    public ResultContinuation2(SuspendOwner suspendOwner, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its other bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
