/*
 * Continuation that keeps a flag, an index and an exception across a suspension of its owner; on
 * resume it stores the result, sets the top bit of state and calls owner.resumeWith with itself.
 */
package unnamed;

public final class SuspendContinuation2 extends BaseContinuation {

    public boolean savedFlag;

    public int savedIndex;

    public Exception savedException;

    public Object result;

    public int state;

    public final SuspendOwner owner;

    public SuspendContinuation2(SuspendOwner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.resumeWith(this);
    }
}
