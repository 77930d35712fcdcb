/*
 * Turns a Supplier2 into a one-argument Kotlin function, and kind picks the behavior. Kind 0 casts
 * the argument to ReactApplicationContext and passes it with the supplier to
 * DefaultTurboModuleManagerDelegate.Builder.a. Any other kind ignores the argument and returns
 * what the supplier returns.
 */
package unnamed;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.defaults.DefaultTurboModuleManagerDelegate;

import kotlin.jvm.functions.Function1;

public final class DelegateInvoker implements Function1 {

    public final int kind;
    public final Supplier2 supplier;

    public DelegateInvoker(int i, Supplier2 supplier) {
        this.kind = i;
        this.supplier = supplier;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Supplier2 supplier = this.supplier;
        switch (kind) {
            case 0:
                return DefaultTurboModuleManagerDelegate.Builder.a(supplier, (ReactApplicationContext) obj);
            default:
                return supplier.invoke();
        }
    }
}
