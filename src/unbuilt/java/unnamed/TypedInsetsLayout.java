/*
 * Abstract base for assembling window insets. It copies bounding rectangles from a source
 * WindowInsetsCompat, and setInsets collects insets per type. applyInsetTypes turns those into
 * calls to the typed setters, before a subclass's build() produces the result. Inset types are
 * single bits from 1 to 512, and each ten-slot array is indexed through InsetTypes.indexOf.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class TypedInsetsLayout {
    public final WindowInsetsCompat insets;
    /**
     * One slot per type bit, filled by copyBoundingRects during construction.
     */
    public final Rect[][] boundingRects = new Rect[10][];
    public final Rect[][] boundingRectsIgnoringVisibility = new Rect[10][];
    /**
     * Stays null until setInsets is first called, and applyInsetTypes does nothing while it is
     * null.
     */
    public SystemWindowInsets[] typedInsets;

    public TypedInsetsLayout() {
        this(new WindowInsetsCompat((WindowInsetsCompat)null));
    }

    public TypedInsetsLayout(WindowInsetsCompat insets) {
        this.insets = insets;
        this.copyBoundingRects(insets);
    }

    public final void applyInsetTypes() {
        SystemWindowInsets[] pending = this.typedInsets;
        if (pending != null) {
            SystemWindowInsets statusBars = pending[0];
            SystemWindowInsets navigationBars = pending[1];
            SystemWindowInsets resolvedNavigation = navigationBars;
            if (navigationBars == null) {
                // An empty navigation or status slot falls back to the source insets for type 2 or
                // type 1 respectively.
                resolvedNavigation = this.insets.impl.getInsets(2);
            }

            SystemWindowInsets resolvedStatus = statusBars;
            if (statusBars == null) {
                resolvedStatus = this.insets.impl.getInsets(1);
            }

            // Status and navigation bars together make up the system window insets
            SystemWindowInsets systemWindow = SystemWindowInsets.max(resolvedStatus, resolvedNavigation);
            this.setSystemWindowInsets(systemWindow);
            // The slots for types 16, 32 and 64 are applied only when set. These setters are empty
            // in this class, so they take effect only in subclasses that override them.
            SystemWindowInsets typeInsets = this.typedInsets[InsetTypes.indexOf(16)];
            if (typeInsets != null) {
                this.setSystemGestureInsets(typeInsets);
            }

            typeInsets = this.typedInsets[InsetTypes.indexOf(32)];
            if (typeInsets != null) {
                this.setMandatorySystemGestureInsets(typeInsets);
            }

            typeInsets = this.typedInsets[InsetTypes.indexOf(64)];
            if (typeInsets != null) {
                this.setTappableElementInsets(typeInsets);
            }
        }

    }

    public abstract WindowInsetsCompat build();

    public abstract void setStableInsets(SystemWindowInsets stableInsets);

    public abstract void setSystemWindowInsets(SystemWindowInsets systemWindowInsets);

    public void setMandatorySystemGestureInsets(SystemWindowInsets gestureInsets) {
    }

    public void copyBoundingRects(WindowInsetsCompat source) {
        for(int type = 1; type <= 512; type <<= 1) {
            List rects = source.impl.getBoundingRects(type);
            this.boundingRects[InsetTypes.indexOf(type)] = (Rect[])rects.toArray(new Rect[rects.size()]);
            // Type 8 gets no ignoring-visibility copy, so its slot in that array stays null.
            if (type != 8) {
                rects = source.impl.getBoundingRectsIgnoringVisibility(type);
                this.boundingRectsIgnoringVisibility[InsetTypes.indexOf(type)] = (Rect[])rects.toArray(new Rect[rects.size()]);
            }
        }

    }

    public void setTappableElementInsets(SystemWindowInsets tappableInsets) {
    }

    public void setSystemGestureInsets(SystemWindowInsets gestureInsets) {
    }

    public void setInsets(int typeMask, SystemWindowInsets typeInsets) {
        if (this.typedInsets == null) {
            this.typedInsets = new SystemWindowInsets[10];
        }

        int type = 1;

        // Walks all ten type bits. For example, a mask of 3 stores the same insets in the slots
        // for types 1 and 2, and a later call covering either type overwrites that slot.
        while(type <= 512) {
            if ((typeMask & type) != 0) {
                this.typedInsets[InsetTypes.indexOf(type)] = typeInsets;
            }

            type <<= 1;
        }

    }
}
