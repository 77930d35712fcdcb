/*
 * Deferred call that, when invoked, hands its stored value and target to one static helper chosen
 * by kind. The two-argument constructor fixes kind at 1.
 */
package unnamed;

public final class ComputeTask implements Supplier2 {

    public final int kind;
    public final long value;
    public final bo.app.gf target;

    public ComputeTask(long value, bo.app.gf target) {
        this.kind = 1;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        long value = this.value;
        bo.app.gf target = this.target;
        // Kinds 0 to 5 each pick a specific helper; any other kind, including a negative one,
        // falls to the default helper.
        switch (kind) {
            case 0:
                return bo.app.df.a(target, value);
            case 1:
                return bo.app.ff.b(value, target);
            case 2:
                return bo.app.gf.a(target, value);
            case 3:
                return bo.app.i0.b(target, value);
            case 4:
                return bo.app.mh.b(target, value);
            case 5:
                return bo.app.mh.c(target, value);
            default:
                return bo.app.o8.a(target, value);
        }
    }

    public ComputeTask(bo.app.gf target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
