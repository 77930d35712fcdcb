/*
 * Receives binder transactions, and for code 1 only reads a Bundle from the parcel and passes it
 * to the subclass through deliverBundle. It checks that no data remains before delivering; every
 * other code returns false as unhandled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class BundleCallbackStub extends BinderStub {

    public BundleCallbackStub(String interfaceDescriptor) {
        super(interfaceDescriptor);
    }

    public abstract void deliverBundle(Bundle bundle);

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) ParcelCodec.readTypedObject(data);
            enforceNoDataAvail(data);
            deliverBundle(bundle);
            return true;
        }
        return false;
    }
}
