/*
 * Static wrappers around the WindowInsetsAnimation and WindowInsets.Builder APIs, which the
 * platform offers from API level 30. Each wrapper passes its arguments straight to the platform
 * constructor or setter, and noop does nothing.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsHelper {

   public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
      return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
   }

   public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
      return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
   }

   public static void noop() {
   }

   public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
      builder.setInsets(typeMask, insets);
   }
}
