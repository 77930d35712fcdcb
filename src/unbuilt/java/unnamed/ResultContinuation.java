/*
 * Suspension state for ResultLoader.load: on resume it stores the result, sets the sign bit of
 * label, and re-enters load with itself so load can continue from the saved label.
 */
package unnamed;

public final class ResultContinuation extends BaseContinuation {

    public SuspendState L$0;
    public SuspendValue L$1;
    public Object result;
    public int label;
    public final ResultLoader this$0;

    public ResultContinuation(ResultLoader outer, BaseContinuation completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.load(this);
    }
}
