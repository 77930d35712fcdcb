package unnamed;

/** The type that NoOpImplementation implements (written from it; it calls no member). */
public interface Implementation {
}
