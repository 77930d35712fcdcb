/*
 * Defers creating a socket adapter until the factory accepts a socket, then caches that adapter
 * and sends TLS extension setup and protocol queries to it. Before any match,
 * configureTlsExtensions does nothing and getSelectedProtocol returns null. isSupported always
 * reports true.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class LazySocketAdapterSelector implements SocketAdapter {
    public SocketAdapter delegate;
    public final SocketAdapterFactory socketAdapterFactory;

    public LazySocketAdapterSelector(SocketAdapterFactory socketAdapterFactory) {
        this.socketAdapterFactory = socketAdapterFactory;
    }

    /**
     * Synchronized, so concurrent first calls create at most one delegate. Once set, the delegate
     * is reused even for sockets the factory would not match.
     */
    public final synchronized SocketAdapter getDelegate(SSLSocket socket) throws NoSuchMethodException {
        if (this.delegate == null && this.socketAdapterFactory.matchesSocket(socket)) {
            this.delegate = this.socketAdapterFactory.create(socket);
        }
        return this.delegate;
    }

    @Override // unnamed.SocketAdapter
    public final void configureTlsExtensions(SSLSocket socket, String str, List list)
            throws IOException, NoSuchMethodException {
        // A null list fails here with NullPointerException even when no delegate exists yet.
        list.getClass();
        SocketAdapter delegate = getDelegate(socket);
        if (delegate != null) {
            delegate.configureTlsExtensions(socket, str, list);
        }
    }

    @Override // unnamed.SocketAdapter
    public final String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException {
        SocketAdapter delegate = getDelegate(socket);
        if (delegate != null) {
            return delegate.getSelectedProtocol(socket);
        }
        return null;
    }

    @Override // unnamed.SocketAdapter
    public final boolean isSupported() {
        return true;
    }

    @Override // unnamed.SocketAdapter
    public final boolean matchesSocket(SSLSocket socket) {
        return this.socketAdapterFactory.matchesSocket(socket);
    }
}
