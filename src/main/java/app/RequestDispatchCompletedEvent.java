/*
 * Immutable event holding the request whose dispatch has finished. Two events are equal when their
 * requests compare equal under null-safe comparison. hashCode calls the request's own hashCode, so
 * a null request throws there.
 */
package app;

import com.braze.requests.b;

public final class RequestDispatchCompletedEvent {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof RequestDispatchCompletedEvent && kotlin.jvm.internal.Intrinsics.areEqual(this.request, ((RequestDispatchCompletedEvent) obj).request);
    }

    public final b request;

    public RequestDispatchCompletedEvent(b request) {
        this.request = request;
    }
    @Override
    public final int hashCode() {
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestDispatchCompletedEvent(request=" + this.request + ")";
    }
}
