package app;

import java.util.Objects;

import com.braze.requests.o;

/**
 * Event for a failed dispatch. Equality and hash depend only on the request, which must not be
 * null.
 */
public final class DispatchFailedEvent {
    public final o request;

    public DispatchFailedEvent(o dispatchRequest) {
        Objects.requireNonNull(dispatchRequest);
        this.request = dispatchRequest;
        // Runs after the null check, so every event holds a request that has built its JSON form (b()).
        dispatchRequest.b();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DispatchFailedEvent)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.request, ((DispatchFailedEvent) obj).request);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.request.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DispatchFailedEvent(request=");
        sb.append(this.request);
        sb.append(')');
        return sb.toString();
    }
}
