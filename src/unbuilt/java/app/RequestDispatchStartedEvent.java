package app;

import unnamed.EqualityChecks;

/**
 * Signals that a request dispatch is starting. Two instances are equal when their requests are
 * equal. hashCode needs a non-null request.
 */
public final class RequestDispatchStartedEvent {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof RequestDispatchStartedEvent && EqualityChecks.areEqual(this.request, ((RequestDispatchStartedEvent) obj).request);
    }

    public final ApiRequest request;

    public RequestDispatchStartedEvent(ApiRequest request) {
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
