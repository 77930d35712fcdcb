// Stand-in for the window library's metrics calculator (androidx.window is not served here).
package unnamed;

import android.app.Activity;

public interface ScreenMeasurer {
    ScreenMetrics computeWindowMetrics(Activity activity, DensityProvider provider);
}
