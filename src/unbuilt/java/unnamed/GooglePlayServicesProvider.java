/*
 * Supplier whose result depends on kind: kind 0 looks up an installed package's ApplicationInfo
 * through the PackageManager, and any other kind wraps the ThreadSupplier held in ModuleParams.
 * Both branches return an optional-style value, either PresentValue or AbsentValue.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Objects;

/**
 * Supplies either the application info of Google Play services, if it is installed, or a wrapped supplier.
 */
public final class GooglePlayServicesProvider implements ThreadSupplier {

    public final int kind;

    public final ModuleParams source;

    public GooglePlayServicesProvider(ModuleParams source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // Kind 0 expects source.context to hold a Context; the other branch expects
                // source.supplier to hold a ThreadSupplier, and a wrong type throws
                // ClassCastException.
                Context applicationContext = ((Context) source.context);
                // Reading the field makes sure its class is initialized.
                Object gmsState = PlayServicesUtil.INSTANCE;
                OptionalValue result;
                try {
                    // Flag 0 requests no extra metadata; a missing package throws
                    // NameNotFoundException, which becomes AbsentValue instead of propagating.
                    ApplicationInfo gmsApplicationInfo = applicationContext.getPackageManager().getApplicationInfo("com.google.android.gms", 0);
                    result = new PresentValue(Objects.requireNonNull(gmsApplicationInfo));
                } catch (PackageManager.NameNotFoundException e) {
                    result = AbsentValue.INSTANCE;
                }
                return result;
            }
            default:
                return new PresentValue(new SupplierWrapper((ThreadSupplier) source.supplier));
        }
    }
}
