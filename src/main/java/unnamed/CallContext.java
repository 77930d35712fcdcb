package unnamed;

/** The argument a ThrowingFunction is applied to (written from ThrowingFunction, which calls no member of it). */
public interface CallContext {
}
