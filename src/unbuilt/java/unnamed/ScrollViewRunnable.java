/*
 * Deferred task that applies a stored float position to one of three React Native scroll view
 * kinds, chosen by mode: 0 is horizontal, 1 is nested, and any other value is a plain scroll view.
 */
package unnamed;

import android.widget.FrameLayout;

import com.facebook.react.views.scroll.ReactHorizontalScrollView;
import com.facebook.react.views.scroll.ReactNestedScrollView;
import com.facebook.react.views.scroll.ReactScrollView;

public final class ScrollViewRunnable implements Runnable {
  public final FrameLayout view;
  public final float scrollPosition;
  public final int mode;

  public ScrollViewRunnable(FrameLayout view, float scrollPosition, int mode) {
    this.mode = mode;
    this.view = view;
    this.scrollPosition = scrollPosition;
  }

  @Override
  public final void run() {
    int mode = this.mode;
    float x = this.scrollPosition;
    FrameLayout view = this.view;
    // The view must be of the class its mode expects; a mismatch throws ClassCastException only
    // when run() executes.
    switch (mode) {
      case 0:
        ReactHorizontalScrollView.a((ReactHorizontalScrollView) view, x);
        return;
      case 1:
        ReactNestedScrollView.i((ReactNestedScrollView) view, x);
        return;
      default:
        ReactScrollView.a((ReactScrollView) view, x);
        return;
    }
  }
}
