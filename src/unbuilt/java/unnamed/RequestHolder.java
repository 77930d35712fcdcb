/*
 * Wraps one RequestSession built from a config and a flag, exposing that session's pending
 * requests and an identity token.
 */
package unnamed;

import java.util.ArrayList;

public final class RequestHolder implements RequestTracker {
    public final ArrayList requests;
    public final Object uid;
    public boolean removed;
    public final RequestSession session;
    public int index;

    public RequestHolder(RequestConfig requestConfig, boolean enabled) {
        this.session = new RequestSession(requestConfig, enabled);
        this.requests = new ArrayList();
        // A fresh Object, so two holders' uids compare equal only by reference.
        this.uid = new Object();
    }

    @Override
    public final PendingRequests getPending() {
        return this.session.pending;
    }

    @Override
    public final Object getUid() {
        return this.uid;
    }
}
