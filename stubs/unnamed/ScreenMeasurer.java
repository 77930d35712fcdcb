// Stand-in for the window library's current-metrics calculator interface (obfuscated; the served
// androidx.window's WindowMetricsCompatHelper has three more members than the merged class writes).
package unnamed;

import android.app.Activity;

import androidx.window.layout.WindowMetrics;
import androidx.window.layout.util.DensityCompatHelper;

public interface ScreenMeasurer {
    WindowMetrics computeWindowMetrics(Activity activity, DensityCompatHelper provider);
}
