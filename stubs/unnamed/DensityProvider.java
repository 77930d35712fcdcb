// Stand-in for the window library's density source (androidx.window is not served here).
package unnamed;

import android.content.Context;

public interface DensityProvider {
    float getDensity(Context context);
}
