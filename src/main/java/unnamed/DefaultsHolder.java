/*
 * Exposes the shared Defaults.DEFAULT_VALUE instance as a constant to implementing types.
 */
package unnamed;

public interface DefaultsHolder {
    public static final Defaults DEFAULT_VALUE = Defaults.DEFAULT_VALUE;
}
