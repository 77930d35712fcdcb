/*
 * Routes an event to one of five static handlers, chosen by the kind fixed at construction. Target
 * and event are cast to the types that kind expects, so a mismatched pair fails with
 * ClassCastException.
 */
package unnamed;

import app.ai;
import app.ji;
import app.ke;
import app.le;
import app.t2;
import app.t6;
import app.v6;
import app.vg;
import com.braze.ui.banners.BannerView;

public final class CallbackDispatcher implements ContextHolder {

    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Any kind outside 0–3 goes to the last handler.
     */
    @Override
    public final void accept(Object event) {
        switch (kind) {
            case 0 -> { BannerView.d((BannerView) target, (BannerEvent) event); }
            case 1 -> { ji.a((ji) target, (ai) event); }
            case 2 -> { ke.a((ke) target, (le) event); }
            case 3 -> { t2.a((t2) target, (vg) event); }
            default -> { v6.a((v6) target, (t6) event); }
        }
    }
}
