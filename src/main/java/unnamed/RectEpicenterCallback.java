/*
 * Supplies a fixed rectangle as the epicenter of an Android transition. The mode decides whether
 * an empty rectangle is still reported.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class RectEpicenterCallback extends Transition.EpicenterCallback {
      public final int mode;
      public final Rect epicenter;

      public RectEpicenterCallback(int i, Rect rect) {
            this.mode = i;
            this.epicenter = rect;
      }

      @Override
      public final Rect onGetEpicenter(Transition transition) {
            int i = this.mode;
            Rect rect = this.epicenter;
            // Mode 0 returns the rectangle as given, even when it is empty. Every other mode
            // returns null in place of an empty rectangle, so a nonzero mode with an empty rect
            // yields no epicenter.
            switch (i) {
                  case 0:
                        break;
                  default:
                        // an empty rectangle means there is no epicenter
                        if (rect.isEmpty()) {
                              rect = null;
                        }
                        break;
            }

            return rect;
      }
}
