/*
 * Runnables that fill an AtomicReference for a caller, with mode selecting the task. Modes 0 and 1
 * read a double or an int setting for the app id synchronously, then notify under the reference's
 * monitor, so a thread waiting on that reference wakes up. Modes 2 and 3 hand the reference to the
 * service client as a ServiceCall, which fills it later. Mode 2 sends the persisted default-params
 * bundle with code 14, and mode 3 sends an SGTM_CLIENT request with code 15.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultFetchRunnable implements Runnable {

  public final AtomicReference result;
  public final MeasurementComponent service;

  public final int mode;

  public ResultFetchRunnable(MeasurementComponent service, AtomicReference result, int mode) {
    this.mode = mode;
    // Both branches store the same fields, and service must be non-null for this constructor.
    switch (mode) {
      case 1:
        this.result = result;
        Objects.requireNonNull(service);
        this.service = service;
        return;
      default:
        this.result = result;
        Objects.requireNonNull(service);
        this.service = service;
        return;
    }
  }

  /**
   * Unlike the other constructor, this one does not null-check service.
   */
  public ResultFetchRunnable(MeasurementComponent service, AtomicReference result, int mode, boolean onPrimary) {
    this.mode = mode;
    this.service = service;
    this.result = result;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        {
          AtomicReference atomicReference = result;
          // set and notify run while holding the reference's monitor, which notify requires to
          // avoid IllegalMonitorStateException. The finally block wakes the waiter even if reading
          // the setting throws.
          synchronized (atomicReference) {
            try {
              MeasurementRuntime runtime = (MeasurementRuntime) service.runtime;
              atomicReference.set(runtime.config.readDouble(runtime.getIdentity().getAppId(), ConfigFlags.DOUBLE_SETTING));
            } finally {
              result.notify();
            }
          }
          return;
        }
      case 1:
        {
          AtomicReference atomicReference = result;
          synchronized (atomicReference) {
            try {
              MeasurementRuntime runtime = (MeasurementRuntime) service.runtime;
              atomicReference.set(runtime.config.readInt(runtime.getIdentity().getAppId(), ConfigFlags.INT_SETTING));
            } finally {
              result.notify();
            }
          }
          return;
        }
      case 2:
        {
          ComponentBase component = service;
          PersistedState persistedState = ((MeasurementRuntime) component.runtime).persistedState;
          // The persisted state must be active before its default params are read.
          MeasurementRuntime.ensureActive(persistedState);
          Bundle bundle = persistedState.defaultParams.getBundle();
          ServiceClient client = ((MeasurementRuntime) component.runtime).getServiceClient();
          AtomicReference atomicReference = result;
          // Thread and initialization checks run before building app info and queuing the call.
          client.checkThread();
          client.checkInitialized();
          AppInfo appInfo = client.createAppInfo(false);
          client.runOnService(new ServiceCall(client, atomicReference, appInfo, bundle, 14, false));
          return;
        }
      default:
        {
          ServiceClient client = ((MeasurementRuntime) service.runtime).getServiceClient();
          ClientRequest request = ClientRequest.of(ClientType.SGTM_CLIENT);
          AtomicReference atomicReference = result;
          client.checkThread();
          client.checkInitialized();
          AppInfo appInfo = client.createAppInfo(false);
          client.runOnService(new ServiceCall(client, atomicReference, appInfo, request, 15, false));
          return;
        }
    }
  }
}
