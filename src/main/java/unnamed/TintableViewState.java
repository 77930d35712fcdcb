package unnamed;

import android.content.res.ColorStateList;

/** The tint list and current drawable state that a DrawableTinter reads. */
public final class TintableViewState {
    public ColorStateList tintList;
    public int[] drawableState;
}
