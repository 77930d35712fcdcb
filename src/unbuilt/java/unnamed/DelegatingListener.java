/*
 * Wraps a ServiceHandle as both a ServiceCallback and a ServiceListener, keeping it in a final
 * field.
 */
package unnamed;

public final class DelegatingListener implements ServiceCallback, ServiceListener {
    public final ServiceHandle delegate;

    public DelegatingListener(ServiceHandle serviceHandle) {
        this.delegate = serviceHandle;
    }
}
