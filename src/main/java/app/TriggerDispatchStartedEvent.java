/*
 * Event carrying the trigger request whose dispatch has started. Equality, hash code and string
 * form depend only on that request, so two events for equal requests are equal.
 */
package app;

import com.braze.requests.g;

public final class TriggerDispatchStartedEvent {
    public final g request;

    public TriggerDispatchStartedEvent(g triggerRequest) {
        this.request = triggerRequest;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TriggerDispatchStartedEvent)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.request, ((TriggerDispatchStartedEvent) obj).request)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Matches equals, which compares only the request, so equal events always hash alike.
        return this.request.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "TriggerDispatchStartedEvent(request=" + this.request + ")";
    }
}
