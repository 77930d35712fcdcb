/*
 * Builder for PopoverStyle that starts either from an existing style or from defaults; build
 * creates a new style from the current fields.
 */
package unnamed;

import android.util.Size;
import android.util.SizeF;

public final class BuilderOptions extends StyleBase {
    public boolean isEnabled;
    public boolean isVisible;
    public Badge badge;
    public int color;

    // Bits of mask select the default value for the matching argument
    public BuilderOptions(Size size, Spacing spacing, ThemeState themeState, boolean z, Alignment alignment, boolean z2, SizeF sizeF, int i, int mask) {
        // Bits 0x4, 0x10, 0x20 and 0x40 select nothing here. The copy constructor passes 116
        // (0x74), which sets only those bits, so every style value it passes is kept.
        super((mask & 1) != 0 ? new Size(0, 0) : size,
                (mask & 2) != 0 ? null : spacing,
                (mask & 8) != 0 ? null : themeState,
                (mask & 0x80) != 0 ? true : z,
                (mask & 0x100) != 0 ? Alignment.DEFAULT : alignment,
                (mask & 0x200) != 0 ? false : z2,
                (mask & 0x400) != 0 ? new SizeF(0.0f, 0.0f) : sizeF,
                (mask & 0x800) != 0 ? 0 : i);
        this.badge = null;
        // These defaults cover fields the parent constructor does not take; the copy constructor
        // overwrites all four afterwards.
        this.color = Checks.parseColor("#1e9eff");
        this.isEnabled = false;
        this.isVisible = false;
    }

    public BuilderOptions(PopoverStyle popoverStyle) {
        this(popoverStyle.size, popoverStyle.spacing, popoverStyle.theme, popoverStyle.dismissible, popoverStyle.alignment, popoverStyle.expanded, popoverStyle.offset, popoverStyle.gravity, 116);
        this.badge = popoverStyle.badge;
        this.color = popoverStyle.color;
        this.isEnabled = popoverStyle.isEnabled;
        this.isVisible = popoverStyle.isVisible;
    }

    @Override
    public final PopoverStyle build() {
        // Each call makes a new PopoverStyle, so later edits to the builder don't change styles
        // already built.
        return new PopoverStyle(this.size, this.spacing, this.badge, this.theme, this.color, this.isEnabled, this.isVisible, this.dismissible, this.alignment, this.expanded, this.offset, this.gravity);
    }
}
