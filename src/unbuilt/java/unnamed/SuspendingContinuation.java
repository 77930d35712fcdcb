/*
 * Holds resumption state for a suspending call to SuspendingTask.execute: its result and its
 * progress label.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {
    public SuspendingTask pendingFlow;
    public Object result;
    public int label;
    public final SuspendingTask owner;

    public SuspendingContinuation(SuspendingTask owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before execute receives this continuation again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
