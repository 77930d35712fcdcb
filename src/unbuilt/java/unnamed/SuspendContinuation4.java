/*
 * Continuation for a suspending call in SuspendStateMachine: invokeSuspend stores the resumed
 * value, sets the sign bit of label and re-enters the owner's continueSuspend with itself.
 */
package unnamed;

public final class SuspendContinuation4 extends BaseContinuation {
    public int index;
    public final SuspendStateMachine owner;
    public Object result;
    public SuspendStateMachine delegate;
    public int label;

    public SuspendContinuation4(SuspendStateMachine suspendStateMachine, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = suspendStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.continueSuspend(this);
    }
}
