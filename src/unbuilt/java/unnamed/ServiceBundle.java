/*
 * Groups a service's config, listener and store in final fields so they can be passed around as
 * one value.
 */
package unnamed;

public final class ServiceBundle {
    public final ServiceConfig config;
    public final ServiceListener listener;
    public final ServiceStore store;

    public ServiceBundle(ServiceConfig config, ServiceListener listener, ServiceStore store) {
        this.config = config;
        this.listener = listener;
        this.store = store;
    }
}
