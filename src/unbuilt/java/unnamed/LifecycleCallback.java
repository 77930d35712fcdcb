/*
 * Lifecycle observer whose action is chosen by kind, with target cast to the type that kind needs.
 * Kind 0 acts on an activity, kind 1 forwards to BaseActivity.dispatchLifecycleEvent, and any
 * other kind updates a StateHolder's started flag.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class LifecycleCallback implements LifecycleStateObserver {
  public final int kind;
  public final Object target;

  public LifecycleCallback(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onStateChanged(LifecycleHost source, LifecycleEvent event) {
    switch (kind) {
      case 0: {
        Activity activity = (BaseActivity) target;
        if (event == LifecycleEvent.ON_STOP) {
          // On stop, pending input events on the decor view are cancelled. If the window or decor
          // view is null, for example before the view is built, nothing happens.
          Window w = activity.getWindow();
          if (w != null) {
            View decor = w.peekDecorView();
            if (decor != null) {
              decor.cancelPendingInputEvents();
            }
          }
        }
        return;
      }
      case 1:
        BaseActivity.dispatchLifecycleEvent((BaseActivity) target, source, event);
        return;
      default: {
        StateHolder holder = (StateHolder) target;
        // Only start and stop change the flag; other events leave it as it is.
        if (event == LifecycleEvent.ON_START) {
          holder.started = true;
        } else if (event == LifecycleEvent.ON_STOP) {
          holder.started = false;
        }
        return;
      }
    }
  }
}
