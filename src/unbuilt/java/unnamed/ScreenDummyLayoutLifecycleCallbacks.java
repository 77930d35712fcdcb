/*
 * Listens to activity lifecycle events and ignores all of them except the destruction of the one
 * Activity it was built for. When that activity is destroyed, it resets the
 * ScreenDummyLayoutHelper's fields while holding the helper's lock. It then unregisters the
 * callbacks object stored in the helper from the Application, so that object receives no further
 * events.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.swmansion.rnscreens.utils.ScreenDummyLayoutHelper;

public final class ScreenDummyLayoutLifecycleCallbacks
    implements Application.ActivityLifecycleCallbacks {
  public final Activity activity;
  public final ScreenDummyLayoutHelper helper;

  public ScreenDummyLayoutLifecycleCallbacks(
      Activity activity, ScreenDummyLayoutHelper screenDummyLayoutHelper) {
    this.activity = activity;
    this.helper = screenDummyLayoutHelper;
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    // Each getClass() call in these methods only throws a NullPointerException on a null argument;
    // no other work is done.
    activity.getClass();
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    activity.getClass();
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    activity.getClass();
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    activity.getClass();
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    activity.getClass();
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    activity.getClass();
    bundle.getClass();
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    activity.getClass();
    // Callbacks registered on an Application hear about every activity, so this identity check
    // limits the reset to the tracked one.
    if (activity == this.activity) {
      ScreenDummyLayoutHelper screenDummyLayoutHelper = this.helper;
      Application application = activity.getApplication();
      application.getClass();
      LayoutHelperCompanion companion = ScreenDummyLayoutHelper.j;
      // Holding the helper's lock makes the reset and unregistration one step for any other code
      // that synchronizes on the helper.
      synchronized (screenDummyLayoutHelper) {
        screenDummyLayoutHelper.a = null;
        screenDummyLayoutHelper.b = null;
        screenDummyLayoutHelper.c = null;
        screenDummyLayoutHelper.f = KeyframeTrack.DEFAULT;
        screenDummyLayoutHelper.i = false;
        ScreenDummyLayoutLifecycleCallbacks screenDummyLayoutLifecycleCallbacks =
            screenDummyLayoutHelper.h;
        // After the field is cleared, a later destruction finds null and skips unregistration.
        if (screenDummyLayoutLifecycleCallbacks != null) {
          application.unregisterActivityLifecycleCallbacks(screenDummyLayoutLifecycleCallbacks);
          screenDummyLayoutHelper.h = null;
        }
      }
    }
  }
}
