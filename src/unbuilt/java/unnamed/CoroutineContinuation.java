/*
 * Continuation frame that stores the resumed result and re-enters the owner with itself as the
 * last argument.
 */
package unnamed;

public final class CoroutineContinuation extends BaseContinuation {
    public final CoroutineOwner owner;
    public DelegateContinuation delegate;
    public Object result;
    public int label;

    public CoroutineContinuation(CoroutineOwner coroutineOwner, BaseContinuation continuation) {
        super(continuation);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the lower bits of label unchanged before the frame is handed
        // back to owner.invoke.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, null, this);
    }
}
