/*
 * Holds a ContextProvider; getClass throws NullPointerException if a null provider is passed.
 */
package unnamed;

public final class ContextHolder2 implements ContextSource {

    public final ContextProvider source;

    public ContextHolder2(ContextProvider contextProvider) {
        contextProvider.getClass();
        this.source = contextProvider;
    }
}
