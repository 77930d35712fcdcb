/*
 * Resolver that forwards every resolve call, with its three arguments unchanged, to the
 * OfferwallTask given at construction and returns its result.
 */
package unnamed;

public final class DelegatingResolver implements Resolver {
    public final OfferwallTask delegate;

    public DelegatingResolver(OfferwallTask offerwallTask) {
        this.delegate = offerwallTask;
    }

    @Override
    public final Object resolve(ResolveRequest request, ResolveContext context, ModuleTask moduleTask) {
        return this.delegate.resolve(request, context, moduleTask);
    }
}
