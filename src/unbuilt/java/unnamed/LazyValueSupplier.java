/*
 * Supplier whose single invoke method returns one of many unrelated values, chosen by a fixed case
 * index. These include log message strings, billing error objects, a billing error message map, a
 * main-thread Handler, an empty list state and a map of gesture handler view manager specs.
 * Nothing is cached in this class, so every call builds or fetches its value afresh.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.braze.push.NotificationTrampolineActivity;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.uimanager.HasChildPressedStateDelay;
import com.swmansion.worklets.networking.Networking;

import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.Pair;

public final class LazyValueSupplier implements Supplier2 {

   public final int caseIndex;

   public LazyValueSupplier(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   /**
    * The owner argument is not stored; this constructor only fixes the case at 24.
    */
   public LazyValueSupplier(StateOwner owner) {
      this.caseIndex = 24;
   }

   /**
    * Case indexes 29 and above, and any negative index, all reach the default branch.
    */
   @Override
   public final Object invoke() {
      switch(this.caseIndex) {
      // The logger's TAG field is read, but only the fixed message text is returned.
      case 0: {
         String tag = ThemeLogger.TAG;
         return "Cannot apply dark theme with a null themes wrapper";
      }
      case 1: {
         Method method = null;

         try {
            Class[] parameterTypes = new Class[]{Boolean.class};
            // Looks up the public setHasChildPressedStateDelay(Boolean) method by reflection. If
            // the lookup fails, the catch leaves method null, so callers must handle a null
            // result.
            method = HasChildPressedStateDelay.class.getMethod("setHasChildPressedStateDelay", parameterTypes);
         } catch (ReflectiveOperationException e) {
            // The method is not available; null is returned.
         }

         return method;
      }
      // Cases 2 to 8 return whatever the named static calls return, unchanged.
      case 2:
         return Networking.a();
      case 3:
         return NotificationTrampolineActivity.d();
      case 4:
         return NotificationTrampolineActivity.a();
      case 5:
         return NotificationTrampolineActivity.b();
      case 6:
         return NotificationTrampolineActivity.g();
      case 7:
         return NotificationTrampolineActivity.e();
      case 8:
         return NotificationTrampolineActivity.f();
      case 9:
         return DefaultValues.INSTANCE;
      // Builds a map from billing error codes to user-facing messages, 28 pairs in all. Both
      // "sku-not-found" and "service-error" appear twice, so changing either message means
      // checking both entries.
      case 10: {
         Pair[] pairs = new Pair[28];
         Pair pair = new Pair("sku-not-found", "Product not found");
         pairs[0] = pair;
         pair = new Pair("purchase-error", "Purchase failed");
         pairs[1] = pair;
         pair = new Pair(BillingError.PurchaseCancelled.CODE, "Purchase was cancelled by the user");
         pairs[2] = pair;
         pair = new Pair(BillingError.PurchaseDeferred.CODE, "Purchase was deferred");
         pairs[3] = pair;
         pair = new Pair(BillingError.NetworkError.CODE, "Network connection error");
         pairs[4] = pair;
         pair = new Pair("unknown", "Unknown error");
         pairs[5] = pair;
         pair = new Pair("not-prepared", "Billing client not ready");
         pairs[6] = pair;
         pair = new Pair(BillingError.StoreError.CODE, BillingError.StoreError.MESSAGE);
         pairs[7] = pair;
         pair = new Pair(BillingError.QueryProductFailed.CODE, "Failed to query product");
         pairs[8] = pair;
         pair = new Pair("empty-sku-list", "SKU list cannot be empty");
         pairs[9] = pair;
         pair = new Pair("sku-not-found", "SKU not found");
         pairs[10] = pair;
         pair = new Pair("sku-offer-mismatch", "SKU and offer token count mismatch");
         pairs[11] = pair;
         pair = new Pair("user-cancelled", "User cancelled the operation");
         pairs[12] = pair;
         pair = new Pair("already-owned", "Item is already owned");
         pairs[13] = pair;
         pair = new Pair("item-not-owned", "Item is not owned");
         pairs[14] = pair;
         pair = new Pair("service-error", "Billing service is unavailable");
         pairs[15] = pair;
         pair = new Pair("billing-unavailable", "Billing API version is not supported");
         pairs[16] = pair;
         pair = new Pair("item-unavailable", "Requested product is not available for purchase");
         pairs[17] = pair;
         pair = new Pair("developer-error", "Invalid arguments provided to the API");
         pairs[18] = pair;
         pair = new Pair("feature-not-supported", "Requested feature is not supported by the store");
         pairs[19] = pair;
         pair = new Pair("service-disconnected", "Store service is not connected");
         pairs[20] = pair;
         pair = new Pair("service-timeout", "The request has reached the maximum timeout before billing service responds");
         pairs[21] = pair;
         pair = new Pair(BillingError.PaymentNotAllowed.CODE, "Payment not allowed");
         pairs[22] = pair;
         pair = new Pair("service-error", "Billing error");
         pairs[23] = pair;
         pair = new Pair(BillingError.PurchaseVerificationFailed.CODE, "Purchase verification failed");
         pairs[24] = pair;
         pair = new Pair(BillingError.VerificationFailed.CODE, "Verification failed");
         pairs[25] = pair;
         pair = new Pair(BillingError.RestoreFailed.CODE, "Restore failed");
         pairs[26] = pair;
         pair = new Pair(BillingError.ActivityUnavailable.CODE, "Current activity is not available");
         pairs[27] = pair;
         return MapBuilderKt.mapOf(pairs);
      }
      // Cases 11, 12, 14 and 15 each return a new ServiceDisconnected error that differs only in
      // its message.
      case 11:
         return new BillingError.ServiceDisconnected("Billing connection failed");
      case 12:
         return new BillingError.ServiceDisconnected("Billing service disconnected");
      // Each call creates a new Handler bound to the main looper.
      case 13:
         return new Handler(Looper.getMainLooper());
      case 14:
         return new BillingError.ServiceDisconnected("Billing connection ended");
      case 15:
         return new BillingError.ServiceDisconnected("Billing client was replaced");
      case 16: {
         String tag = PushPermissionLogger.TAG;
         return "Attempting to execute requestPushPermissionPrompt()";
      }
      case 17: {
         String tag = PushPermissionLogger.TAG;
         return "Cannot request push permission with null Activity.";
      }
      case 18: {
         String tag = PushPermissionLogger.TAG;
         return "Requesting push permission from system.";
      }
      case 19: {
         String tag = PushPermissionLogger.TAG;
         return "Permission prompt would not display, not attempting to request push permission prompt.";
      }
      // The permission name and the '.' character are passed to bo.app.y0.a along with the prefix.
      case 20:
         return bo.app.y0.a("Incremented permission request counter for ", "android.permission.POST_NOTIFICATIONS", '.');
      case 21: {
         StringBuilder builder = new StringBuilder("Device API version of ");
         // The current SDK level is inserted between the prefix and the suffix. On level 30, for
         // example, the text reads "Device API version of 30 is too low to display push permission
         // prompt."
         return FormatUtils.appendAndBuild(Build.VERSION.SDK_INT, " is too low to display push permission prompt.", builder);
      }
      case 22: {
         String tag = PushPermissionLogger.TAG;
         return "Notification permission already granted, doing nothing.";
      }
      case 23: {
         String tag = PushPermissionLogger.TAG;
         return "Push Prompt can be shown on this device, within a reasonable confidence.";
      }
      // Wraps a new, empty list in a list state.
      case 24: {
         ArrayList list = new ArrayList(0);
         return ListStates.of(list);
      }
      case 25: {
         StringBuilder builder = new StringBuilder("Starting migration for key: ");
         // The push delivery events key and the prefix builder are handed to bo.app.z.a, which
         // produces the returned value. Case 27 does the same for the push max campaigns key.
         return bo.app.z.a(ConfigKey.PUSH_DELIVERY_EVENTS, builder);
      }
      case 26:
         return "Failed to migrate push delivery events to DataStore.";
      case 27: {
         StringBuilder builder = new StringBuilder("Starting migration for key: ");
         return bo.app.z.a(ConfigKey.PUSH_MAX_CAMPAIGNS, builder);
      }
      case 28:
         return "Failed to migrate push max storage to DataStore.";
      // Maps three gesture handler view manager names to specs. Each spec is built from a
      // ProviderAdapter created with 2, 3 or 4, in the same order as the names.
      default: {
         Pair[] pairs = new Pair[3];
         ModuleSpec.Companion companion = ModuleSpec.Companion;
         ModuleSpec spec = companion.viewManagerSpec(new ProviderAdapter(2));
         pairs[0] = new Pair("RNGestureHandlerRootView", spec);
         spec = companion.viewManagerSpec(new ProviderAdapter(3));
         pairs[1] = new Pair("RNGestureHandlerButton", spec);
         spec = companion.viewManagerSpec(new ProviderAdapter(4));
         pairs[2] = new Pair("RNGestureHandlerDetector", spec);
         return MapBuilderKt.mapOf(pairs);
      }
      }
   }
}
