/*
 * Supplies a value chosen by kind each time invoke is called. Kinds 0 to 28 return the result of a
 * different no-argument static method of BrazeNotificationUtils. Any other kind returns a fixed
 * message about cloning BrazeProperties. An instance keeps a single kind, so repeated calls always
 * take the same branch.
 */
package unnamed;

import com.braze.push.BrazeNotificationUtils;

public final class NotificationUtilsProvider implements Supplier2 {
    /**
     * Fixed at construction; selects one of 30 outcomes, the 29 numbered cases plus the default.
     */
    public final int kind;

    public NotificationUtilsProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind numbers map to methods in no alphabetical order (0 to K, 1 to X, 2 to f).
            // Callers depend on these numbers, so renumbering a case changes what existing
            // instances return.
            case 0: {
                return BrazeNotificationUtils.K();
            }
            case 1: {
                return BrazeNotificationUtils.X();
            }
            case 2: {
                return BrazeNotificationUtils.f();
            }
            case 3: {
                return BrazeNotificationUtils.a();
            }
            case 4: {
                return BrazeNotificationUtils.w();
            }
            case 5: {
                return BrazeNotificationUtils.R();
            }
            case 6: {
                return BrazeNotificationUtils.b0();
            }
            case 7: {
                return BrazeNotificationUtils.z();
            }
            case 8: {
                return BrazeNotificationUtils.u();
            }
            case 9: {
                return BrazeNotificationUtils.O();
            }
            case 10: {
                return BrazeNotificationUtils.N();
            }
            case 11: {
                return BrazeNotificationUtils.e();
            }
            case 12: {
                return BrazeNotificationUtils.q();
            }
            case 13: {
                return BrazeNotificationUtils.r();
            }
            case 14: {
                return BrazeNotificationUtils.y();
            }
            case 15: {
                return BrazeNotificationUtils.k0();
            }
            case 16: {
                return BrazeNotificationUtils.d();
            }
            case 17: {
                return BrazeNotificationUtils.i();
            }
            case 18: {
                return BrazeNotificationUtils.g0();
            }
            case 19: {
                return BrazeNotificationUtils.v();
            }
            case 20: {
                return BrazeNotificationUtils.c();
            }
            case 21: {
                return BrazeNotificationUtils.g();
            }
            case 22: {
                return BrazeNotificationUtils.J();
            }
            case 23: {
                return BrazeNotificationUtils.L();
            }
            case 24: {
                return BrazeNotificationUtils.o0();
            }
            case 25: {
                return BrazeNotificationUtils.Y();
            }
            case 26: {
                return BrazeNotificationUtils.h0();
            }
            case 27: {
                return BrazeNotificationUtils.t();
            }
            case 28: {
                return BrazeNotificationUtils.l();
            }
            default: {
                // Kinds below 0 or above 28, for example -1 or 29, return this text.
                bo.app.b3 companion = BrazePropertiesSupport.companion;
                return "Failed to clone BrazeProperties";
            }
        }
    }
}
