package unnamed;

/** What a ContextHolder2 holds (written from ContextHolder2, which calls no member of it). */
public interface ContextProvider {
}
