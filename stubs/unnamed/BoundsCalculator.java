// Stand-in for the window library's bounds calculator (androidx.window is not served here): the
// activity's current window bounds.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;

public final class BoundsCalculator {
    private static final BoundsCalculator INSTANCE = new BoundsCalculator();

    public static BoundsCalculator getInstance() {
        return INSTANCE;
    }

    public Rect computeBounds(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        }
        Rect bounds = new Rect();
        activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
        return bounds;
    }
}
