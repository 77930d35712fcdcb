/*
 * Singleton visibility that compares against other visibilities, shows a display name with an
 * inline note and normalizes to plain protected.
 */
package unnamed;

public final class ProtectedAndPackageVisibility extends Visibility {
    public static final ProtectedAndPackageVisibility INSTANCE =
            new ProtectedAndPackageVisibility("protected_and_package", true);

    public ProtectedAndPackageVisibility(String s, boolean z) {
        super(s, z);
    }

    @Override
    public final Integer compareTo(Visibility visibility) {
        // Returns 0 for itself, null (no ordering) against internal, 1 against the two private
        // kinds and -1 against every other visibility.
        if (this == visibility) {
            return 0;
        } else if (visibility == InternalVisibility.INSTANCE) {
            return null;
        } else {
            VisibilityDefaults defaults = Visibilities.DEFAULTS;
            return (visibility == PrivateVisibility.INSTANCE || visibility == PrivateToThisVisibility.INSTANCE) ? 1 : -1;
        }
    }

    @Override
    public final String getDisplayName() {
        return "protected/*protected and package*/";
    }

    @Override
    public final Visibility normalize() {
        return ProtectedVisibility.INSTANCE;
    }
}
