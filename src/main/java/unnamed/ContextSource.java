package unnamed;

/** The type that ContextHolder2 implements (written from it; it calls no member). */
public interface ContextSource {
}
