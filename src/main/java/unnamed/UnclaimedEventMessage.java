/*
 * Builds a log message, only when invoked, for an event published with no subscribers; kind 0
 * gives the text saying the event is kept for later, and any other kind gives the text saying it
 * is not kept.
 */
package unnamed;

import com.braze.events.d;

import kotlin.jvm.functions.Function0;

public final class UnclaimedEventMessage implements Function0 {

    public final int kind;
    public final Class<?> eventClass;
    public final d publisher;

    public UnclaimedEventMessage(Class<?> eventClass, d publisher, int i) {
        this.kind = i;
        this.eventClass = eventClass;
        this.publisher = publisher;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        d obj = this.publisher;
        Class<?> cls = this.eventClass;
        // Both texts append the event class and the publisher by string concatenation, so null
        // values print as null.
        switch (i) {
            case 0:
                return "Event was published, but no subscribers were found. Saving event for later publishing to a matching subscriber. Event class: " + cls + " this " + obj;
            default:
                return "Event was published, but no subscribers were found. Not saving event for publishing later. Event class: " + cls + " " + obj;
        }
    }
}
