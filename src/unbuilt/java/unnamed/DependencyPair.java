package unnamed;

import java.util.Objects;

/**
 * Holds a dependency resolver and its associated registry.
 */
public final class DependencyPair {
    public final DependencyResolver resolver;
    public final DependencyRegistry registry;

    /**
     * Constructs a DependencyPair with a non-null resolver and registry.
     *
     * @param registry the dependency registry
     * @param resolver the dependency resolver
     */
    public DependencyPair(DependencyRegistry registry, DependencyResolver resolver) {
        // Both null checks run before any field is set. Note that the constructor takes registry
        // first, while the fields list resolver first.
        Objects.requireNonNull(resolver);
        Objects.requireNonNull(registry);
        this.resolver = resolver;
        this.registry = registry;
    }
}
