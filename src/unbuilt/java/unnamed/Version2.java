/*
 * Holds a mutable three-part version number whose constructors set major, minor and patch
 * directly, take major and minor from an IndexRange, or leave every part at zero.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class Version2 {
    public int major;
    public int minor;
    public int patch;

    public Version2() {
        major = 0;
        minor = 0;
        patch = 0;
    }

    public Version2(final int major, final int minor, final int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public Version2(final @NonNull IndexRange majorMinorVersionRange, final int patch) {
        // major is taken from the range's start and minor from its length.
        this(majorMinorVersionRange.start, majorMinorVersionRange.length, patch);
    }

    // Leaves all components at their default of zero.
    public Version2(final int ignored) {
    }
}
