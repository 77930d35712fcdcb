/*
 * Records the value it is resumed with, marks its label, and calls owner.resume with itself so the
 * owner's suspending code can continue from the saved state.
 */
package unnamed;

public final class SuspendContinuation3 extends BaseContinuation {

    public final Owner owner;
    public int label;
    public Object result;

    public VariantHolder context;

    public SuspendContinuation3(Owner owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // ORing with Integer.MIN_VALUE sets only the top bit and keeps the low bits, so label 1
        // becomes 0x80000001.
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }

}
