/*
 * Holds a target and a kind, and on invoke runs one of three calls on that target. Kinds 0 and 1
 * pick the first two calls, and any other kind picks the third.
 */
package unnamed;

public final class DeferredCall implements Supplier2 {
    public final int kind;
    public final bo.app.eb target;

    public DeferredCall(bo.app.eb target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        var target = this.target;
        switch (kind) {
            case 0: return bo.app.cg.a(target);
            case 1: return bo.app.g3.b(target);
            default: return bo.app.yf.a(target);
        }
    }
}
