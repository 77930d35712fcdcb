/*
 * Configures a service client for the IClientTelemetryService binder interface. It passes fixed
 * identifiers to BaseServiceClient and supplies the descriptor, start action, minimum APK version
 * and feature list that the base class queries. It also sends the api string from TelemetryOptions
 * as connection arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ClientTelemetryClient extends BaseServiceClient {
    public final TelemetryOptions request;

    public ClientTelemetryClient(Context context, Looper looper, ClientConfig clientSettings, TelemetryOptions request, ConnectionListener connectionCallbacks, ConnectionListener connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener, 0);
        this.request = request;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // Uses a same-process implementation when the binder already provides one of type
        // BinderSessionToken. Otherwise it wraps the remote binder in a new BinderSessionToken
        // with the same descriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return queryLocalInterface instanceof BinderSessionToken ? (BinderSessionToken) queryLocalInterface : new BinderSessionToken(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final ApiFeature[] getFeatures() {
        return ViewBindingHelper.CLIENT_FEATURES;
    }

    @Override
    public final Bundle createArgs() {
        TelemetryOptions options = this.request;
        // getClass acts as a null check, so a null request throws here instead of producing an
        // empty bundle.
        options.getClass();
        Bundle bundle = new Bundle();
        String str = options.api;
        // The api key is omitted entirely when no api is set, so the returned bundle may be empty.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }
}
