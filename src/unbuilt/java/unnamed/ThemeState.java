/*
 * Value object for a theme's background and foreground colors, an optional link color and a
 * dark-mode flag. equals, hashCode and toString each cover all four fields.
 */
package unnamed;

public final class ThemeState {
    public final int backgroundColor;
    public final boolean darkMode;
    public final int foregroundColor;
    public final Integer linkColor;

    public ThemeState(int backgroundColor, int foregroundColor, Integer linkColor, boolean darkMode) {
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
        this.linkColor = linkColor;
        this.darkMode = darkMode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ThemeState)) {
            return false;
        } else {
            // linkColor is a boxed Integer that may be null, so it is compared through
            // ObjectUtils.areEqual rather than !=.
            ThemeState state = (ThemeState) other;
            if (this.backgroundColor != state.backgroundColor) {
                return false;
            } else if (this.foregroundColor != state.foregroundColor) {
                return false;
            } else if (!ObjectUtils.areEqual(this.linkColor, state.linkColor)) {
                return false;
            } else {
                return this.darkMode == state.darkMode;
            }
        }
    }

    @Override
    public int hashCode() {
        // Starts from the background hash times 31 and folds in the foreground with hashStep. A
        // null link color contributes 0, and the dark flag is added last after one more
        // multiplication by 31.
        int hash = Integer.hashCode(this.backgroundColor) * 31;
        hash = CommonHelpers.hashStep(this.foregroundColor, hash, 31);
        Integer link = this.linkColor;
        int linkHash;
        if (link == null) {
            linkHash = 0;
        } else {
            linkHash = link.hashCode();
        }

        return (hash + linkHash) * 31 + Boolean.hashCode(this.darkMode);
    }

    @Override
    public String toString() {
        // twoValuePrefix builds the opening from both color ints and the three labels; the link
        // color and dark flag are appended after it, and a null link color prints as null.
        return TextBuilders.twoValuePrefix(this.backgroundColor, this.foregroundColor, "RNTheme(backgroundColor=", ", foregroundColor=", ", linkColor=")
                .append(this.linkColor).append(", isDarkMode=").append(this.darkMode).append(")").toString();
    }
}
