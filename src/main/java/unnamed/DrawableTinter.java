/*
 * Applies a tint to a drawable from the shared view state: when that state holds a tint list, its
 * color for the current drawable state is set on the drawable.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class DrawableTinter {
    public final TintableViewState config;
    public TintTarget tintTarget;

    public DrawableTinter(TintableViewState tintingConfig) {
        this.config = tintingConfig;
    }

    public final void applyTint(Drawable drawable) {
        ColorStateList tintColorList = this.config.tintList;
        if (tintColorList != null) {
            // The list's default color is used when no entry matches the drawable state; with no
            // tint list the drawable is left as it is.
            drawable.setTint(tintColorList.getColorForState(this.config.drawableState, tintColorList.getDefaultColor()));
        }
    }
}
