package app;

import unnamed.EqualityChecks;

/**
 * Signals that a request dispatch has finished. Two instances are equal when their requests are
 * equal. hashCode dereferences request, so it must not be null.
 */
public final class RequestDispatchCompletedEvent {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof RequestDispatchCompletedEvent && EqualityChecks.areEqual(this.request, ((RequestDispatchCompletedEvent) obj).request);
    }

    public final ApiRequest request;

    public RequestDispatchCompletedEvent(ApiRequest request) {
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
