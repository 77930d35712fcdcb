// Stand-in for react-native-screens' icon result with a newly loaded icon (npm only).
package unnamed;

import android.graphics.drawable.Drawable;

public final class IconResultLoaded implements IconResult {
    public final Drawable drawable;

    public IconResultLoaded(Drawable drawable) {
        this.drawable = drawable;
    }
}
