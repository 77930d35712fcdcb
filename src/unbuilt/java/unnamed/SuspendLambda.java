package unnamed;

public abstract class SuspendLambda extends BaseContinuation implements FunctionBase {
    private final int arity;

    /**
     * Arity is fixed at construction and returned unchanged by getArity.
     */
    public SuspendLambda(int i, Continuation2 continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override // unnamed.FunctionBase
    public int getArity() {
        return this.arity;
    }

    @Override // unnamed.BaseContinuation
    public String toString() {
        // Without a completion the lambda is rendered through Reflection.factory. Otherwise the
        // continuation's own text is used.
        if (getCompletion() == null) {
            return Reflection.factory.renderLambdaToString(this);
        }
        return super.toString();
    }
}
