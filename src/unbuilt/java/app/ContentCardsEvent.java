/*
 * Event subtype wrapping one content cards cache event. Equality and hashing depend only on that
 * event, and toString labels it ContentCards. hashCode calls the event directly, so the event must
 * not be null.
 */
package app;

import unnamed.CacheEvent;
import unnamed.EqualityChecks;

public final class ContentCardsEvent extends BaseEvent {
    public final CacheEvent event;

    public ContentCardsEvent(CacheEvent event) {
        this.event = event;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ContentCardsEvent && EqualityChecks.areEqual(this.event, ((ContentCardsEvent) obj).event);
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "ContentCards(event=" + this.event + ")";
    }
}
