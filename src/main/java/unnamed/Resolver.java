package unnamed;

/** The endpoint that InvocationArgs holds (written from InvocationArgs, which calls no member of it). */
public interface Resolver {
}
