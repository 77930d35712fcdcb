/*
 * Binder stub for a Play billing callback interface, named by its descriptor string. It turns
 * incoming transaction code 1 into a call to the abstract onIntentReceived with the Bundle read
 * from the parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ExternalPaymentDialogCallbackStub extends BinderStub {
   public ExternalPaymentDialogCallbackStub() {
      super("com.android.vending.billing.IInAppBillingGetExternalPaymentDialogIntentCallback");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      // Only code 1 is handled here. Other codes return false without reading the parcel.
      if (code == 1) {
         Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
         Bundle bundle = (Bundle) ParcelReader.readParcelable(data);
         // The payload must end after the Bundle, so the check runs before the callback is
         // invoked.
         this.enforceNoDataAvail(data);
         this.onIntentReceived(bundle);
         return true;
      }
      return false;
   }

   public abstract void onIntentReceived(Bundle bundle);
}
