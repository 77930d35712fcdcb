package unnamed;

/** The shared default value that DefaultsHolder exposes (written from DefaultsHolder, which calls no member of it). */
public final class Defaults {
    public static final Defaults DEFAULT_VALUE = new Defaults();
}
