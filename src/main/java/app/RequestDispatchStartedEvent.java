/*
 * Immutable event holding the request whose dispatch is starting. Equality compares the wrapped
 * requests with a null-safe check. Hash and text both come from the request, and hashCode throws
 * if the request is null.
 */
package app;

import com.braze.requests.b;

public final class RequestDispatchStartedEvent {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof RequestDispatchStartedEvent && kotlin.jvm.internal.Intrinsics.areEqual(this.request, ((RequestDispatchStartedEvent) obj).request);
    }

    public final b request;

    public RequestDispatchStartedEvent(b request) {
        this.request = request;
    }

    @Override
    public final int hashCode() {
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestDispatchStartedEvent(request=" + this.request + ")";
    }
}
