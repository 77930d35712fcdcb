/*
 * Event value that carries one request of type g. Equality and hashing both delegate to that
 * request, so two events holding equal requests compare equal and hash alike.
 */
package app;

import com.braze.requests.g;

public final class TriggerDispatchCompletedEvent {

    public final g request;

    public TriggerDispatchCompletedEvent(g triggerRequest) {
        this.request = triggerRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TriggerDispatchCompletedEvent)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(request, ((TriggerDispatchCompletedEvent) obj).request);
    }

    @Override
    public final int hashCode() {
        // A null request makes this throw NullPointerException, while equals accepts null through
        // Intrinsics.areEqual.
        return request.hashCode();
    }

    @Override
    public final String toString() {
        return "TriggerDispatchCompletedEvent(request=" + request + ')';
    }
}
