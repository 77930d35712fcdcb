/*
 * Event that carries one BannersPayload as a BaseEvent; equality, hashing and printing all defer
 * to that payload.
 */
package app;

import app.BannersPayload;
import unnamed.ObjectUtils;

public final class BannersEvent extends BaseEvent {
    public final BannersPayload event;

    public BannersEvent(BannersPayload bannersPayload) {
        this.event = bannersPayload;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannersEvent)) {
            return false;
        }
        // Two distinct events with equal payloads compare equal.
        return ObjectUtils.areEqual(this.event, ((BannersEvent) obj).event);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.event.hashCode();
    }

    public final String toString() {
        // The printed prefix is Banners, not the class name, e.g. Banners(event=...).
        StringBuilder sb = new StringBuilder("Banners(event=");
        sb.append(this.event);
        sb.append(')');
        return sb.toString();
    }
}
