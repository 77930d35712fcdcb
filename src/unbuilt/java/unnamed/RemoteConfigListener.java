/*
 * Forwards the outcome of an asynchronous task to a RemoteConfigManager, passing it either the
 * failure exception or the result cast to Boolean.
 */
package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigListener implements FailureListener, SuccessListener {
      public final RemoteConfigManager manager;

      public RemoteConfigListener(RemoteConfigManager manager) {
           this.manager = manager;
      }

      @Override
      public final void onFailure(Exception exc) {
            RemoteConfigManager.a(manager, exc);
      }

      @Override
      public final void onSuccess(Object obj) {
            // A result that is not a Boolean throws ClassCastException here.
            RemoteConfigManager.b(manager, (Boolean) obj);
      }
}
