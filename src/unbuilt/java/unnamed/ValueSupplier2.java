/*
 * Acts as one of many suppliers picked by an integer kind that is fixed at construction, and
 * invoke() switches on that kind on each call. Most kinds forward to a static accessor on an
 * imported library class. The others build an object, load a modules provider or package list
 * through reflection, or return a fixed log message. Kinds 7 and 8 build a fresh executor or set
 * on every call, so repeated calls never share them.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

import com.braze.push.support.HtmlUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$dismissInAppMessageCallbackFallback$1;
import com.braze.ui.inappmessage.InAppMessageActivityTransitionCoordinator;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.views.IInAppMessageBackEventListener;
import com.facebook.fresco.vito.source.ImageSourceProvider;
import com.facebook.imageformat.ImageFormatChecker;
import com.jalderix.nitro.iap.HybridRnIap;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ValueSupplier2 implements Supplier2 {
    public final int kind;

    /**
     * Any kind outside 0 to 28, including negatives, falls to the default branch.
     */
    public ValueSupplier2(int i) {
        this.kind = i;
    }

    @Override // unnamed.Supplier2
    public final Object invoke() {
        tc4 modulesProvider = null;
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1.a();
            case 1:
                return DefaultInAppMessageViewWrapper$open$dismissInAppMessageCallbackFallback$1.a();
            case 2:
                return DefaultInAppMessageWebViewClientListener.e();
            case 3:
                return DefaultInAppMessageWebViewClientListener.f();
            case 4:
                return DefaultInAppMessageWebViewClientListener.h();
            case 5:
                return DefaultInAppMessageWebViewClientListener.i();
            case 6:
                return DefaultInAppMessageWebViewClientListener.a();
            case 7: {
                lp0 prioritySelector = new lp0(6);
                // Builds a single-thread executor. Core and maximum size are both 1, so by default
                // the 15 ms keep-alive does not apply to its one core thread. Queued tasks wait in
                // a priority queue of initial capacity 11, ordered by a jo1 comparator that wraps
                // an lp0.
                return new ThreadPoolExecutor(1, 1, 15L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(11, new jo1(0, prioritySelector)));
            }
            case 8:
                return new LinkedHashSet();
            case 9:
                StringBuilder sb = new StringBuilder("Starting migration for key: ");
                // The start message is built by handing the builder and the storage key to
                // bo.app.z.a. Kinds 14 and 17 do the same for their own keys.
                return bo.app.z.a(ConfigKey.EVENT_DUPLICATION_VALIDATION_STORAGE_MAP, sb);
            case 10:
                return "Failed to migrate event duplication map to DataStore.";
            case 11:
                try {
                    p42 companion = q42.Companion;
                    // Reflection calls q42's public no-argument constructor. Any exception,
                    // including a failed cast to tc4, is logged and null is returned.
                    Object newInstance = q42.class.getConstructor(new Class[0]).newInstance(new Object[0]);
                    newInstance.getClass();
                    modulesProvider = (tc4) newInstance;
                } catch (Exception e) {
                    Log.e("ExpoModulesHelper", "Couldn't get expo modules list.", e);
                }
                return modulesProvider;
            case 12:
                try {
                    p42 companion = q42.Companion;
                    // getPackageList is invoked with a null receiver, so it must be static on q42.
                    // The List result is passed with a v74 to oo0.H0.
                    Object invoke = q42.class.getMethod("getPackageList", new Class[0]).invoke(null, new Object[0]);
                    invoke.getClass();
                    return oo0.H0((List) invoke, new v74(6));
                } catch (Exception e) {
                    Log.e("ExpoModulesPackage", "Couldn't get expo package list.", e);
                    // On any failure, including a result that is not a List, this returns
                    // NoAnnotations.a instead of null.
                    return NoAnnotations.a;
                }
            case 13:
                bo.app.h9 featureFlagCompanion = q72.f;
                return "Caught exception creating FeatureFlag Json.";
            case 14:
                StringBuilder flagsSb = new StringBuilder("Starting migration for key: ");
                return bo.app.z.a(ConfigKey.FEATURE_FLAGS, flagsSb);
            case 15:
                return "Migration for feature flags completed successfully";
            case 16:
                return "Failed to migrate feature flags storage to DataStore.";
            case 17:
                StringBuilder impressionsSb = new StringBuilder("Starting migration for key: ");
                return bo.app.z.a(ConfigKey.FEATURE_FLAGS_IMPRESSIONS_MAP, impressionsSb);
            case 18:
                return "Migration for Feature Flags impression map completed successfully";
            case 19:
                return "Failed to migrate Feature Flags impression map to DataStore.";
            case 20:
                return HtmlUtils.a();
            case 21:
                return HybridRnIap.k();
            case 22:
                return HybridRnIap.a();
            case 23:
                return HybridRnIap.l();
            case 24:
                return IInAppMessageBackEventListener.a();
            case 25:
                // On a thread without a Looper, myLooper() yields null, and that null is what gets
                // compared against the main Looper.
                return Boolean.valueOf(ac3.e(Looper.myLooper(), Looper.getMainLooper()));
            case 26:
                return ImageFormatChecker.a();
            case 27:
                return ImageSourceProvider.b();
            case 28:
                return InAppMessageActivityTransitionCoordinator.a();
            default:
                return InAppMessageActivityTransitionCoordinator.c();
        }
    }
}
