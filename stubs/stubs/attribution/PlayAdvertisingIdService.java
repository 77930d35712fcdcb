/*
 * Stand-in for the Play services advertising-id service, which this device does not have: a binder
 * on the attribution SDK's BaseStub that answers the id (call 1) and the limit-ad-tracking flag
 * (call 2) a run gives it. A run registers it with Robolectric for the client's intent.
 */
package stubs.attribution;

import android.os.Parcel;
import co.ab180.airbridge.core.thirdparty.common.ipc.BaseStub;

public final class PlayAdvertisingIdService extends BaseStub {
  private final String id;
  private final boolean limitAdTracking;

  public PlayAdvertisingIdService(String id, boolean limitAdTracking) {
    super("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    this.id = id;
    this.limitAdTracking = limitAdTracking;
  }

  @Override
  protected boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) {
    if (code != 1 && code != 2) return false;
    reply.writeNoException();
    if (code == 1) reply.writeString(id); else reply.writeInt(limitAdTracking ? 1 : 0);
    return true;
  }
}
