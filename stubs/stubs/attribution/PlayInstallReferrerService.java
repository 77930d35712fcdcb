/*
 * Stand-in for the Play Store's install-referrer service, which this device does not have: a binder
 * on the attribution SDK's BaseStub that answers the referrer details a run gives it for the
 * package they belong to, as the service's one call does. A run registers it with Robolectric for
 * the client's intent.
 */
package stubs.attribution;

import android.os.Bundle;
import android.os.Parcel;
import co.ab180.airbridge.core.thirdparty.common.ipc.BaseStub;
import co.ab180.airbridge.core.thirdparty.common.ipc.Codecs;

public final class PlayInstallReferrerService extends BaseStub {
  private final String packageName;
  private final Bundle details;

  public PlayInstallReferrerService(String packageName, Bundle details) {
    super("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    this.packageName = packageName;
    this.details = details;
  }

  @Override
  protected boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) {
    if (code != 1) return false;
    Bundle request = Codecs.createParcelable(data, Bundle.CREATOR);
    reply.writeNoException();
    reply.writeTypedObject(request != null && packageName.equals(request.getString("package_name")) ? details : null, 0);
    return true;
  }
}
