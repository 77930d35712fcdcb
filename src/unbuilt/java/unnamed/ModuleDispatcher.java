/*
 * Adapts a two-argument callback, an Integer result code and a Bundle, to one of five static
 * notification handlers picked by kind at construction. The handler receives the stored
 * PendingRequest together with both values and returns its result unchanged.
 */
package unnamed;

import android.os.Bundle;

import expo.modules.notifications.notifications.categories.ExpoNotificationCategoriesModule;
import expo.modules.notifications.notifications.presentation.ExpoNotificationPresentationModule;
import expo.modules.notifications.notifications.scheduling.NotificationScheduler;

import kotlin.jvm.functions.Function2;

public final class ModuleDispatcher implements Function2 {
     public final int kind;
     public final PendingRequest context;

     public ModuleDispatcher(PendingRequest request, int i) {
          this.kind = i;
          this.context = request;
     }

     @Override
     public final Object invoke(Object resultCode, Object resultData) {
          int i = this.kind;
          PendingRequest request = this.context;
          // Precondition: resultCode must be a non-null Integer and resultData a Bundle or null;
          // otherwise the cast or unboxing throws.
          int intValue = ((Integer) resultCode).intValue();
          Bundle bundle = (Bundle) resultData;
          switch (i) {
               case 0:
                    return ExpoNotificationCategoriesModule.a(request, intValue, bundle);
               case 1:
                    return ExpoNotificationPresentationModule.a(request, intValue, bundle);
               case 2:
                    return ExpoNotificationPresentationModule.b(request, intValue, bundle);
               case 3:
                    return NotificationScheduler.a(request, intValue, bundle);
               // Any kind other than 0 to 3, negatives included, goes to this handler.
               default:
                    return NotificationScheduler.b(request, intValue, bundle);
          }
     }
}
