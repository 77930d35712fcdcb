/*
 * Receives a Binder callback in this process. BaseStub first checks the incoming interface token
 * against DESCRIPTOR for codes up to 0x00FFFFFF, then onCustomTransact decodes a Bundle from
 * transaction code 1 and hands it to the subclass's onResult.
 */
package co.ab180.airbridge.core.thirdparty.samsungapps.installreferrer;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import co.ab180.airbridge.core.thirdparty.common.ipc.BaseStub;
import co.ab180.airbridge.core.thirdparty.common.ipc.Codecs;

/**
 * A stub callback for {@link IInstallReferrerAgentResultCallback} for inter process communication
 */
public abstract class InstallReferrerAgentResultCallback extends BaseStub {
    private final static String DESCRIPTOR = "com.sec.android.app.samsungapps.lib" + ".IInstallReferrerAgentResultCallback";
    private static final int ON_RESULT_CODE = 1;

    public InstallReferrerAgentResultCallback() {
        super(DESCRIPTOR);
    }

    @Override
    protected boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only code 1 is decoded and reported as handled by returning true; any other code returns
        // false, so Binder treats it as unhandled.
        if (code == ON_RESULT_CODE) {
            onResult(Codecs.createParcelable(data, Bundle.CREATOR));
            return true;
        }
        return false;
    }

    public abstract void onResult(Bundle bundle) throws RemoteException;
}
