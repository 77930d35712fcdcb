// Stand-in for the window library's bounds value (androidx.window is not served here).
package unnamed;

import android.graphics.Rect;

public final class ScreenBounds {
    public final Rect rect;

    public ScreenBounds(Rect rect) {
        this.rect = rect;
    }
}
