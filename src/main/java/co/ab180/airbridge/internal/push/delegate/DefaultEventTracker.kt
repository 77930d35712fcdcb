/*
 * Forwards in-app events into the shared EventBuffer, first logging each event's category under
 * the log tree chosen by the qualifier.
 */
package co.ab180.airbridge.internal.push.delegate

import co.ab180.airbridge.common.Event
import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.core.common.log.AbTimber
import co.ab180.airbridge.internal.EventBuffer
import co.ab180.airbridge.internal.network.model.EventRequest
import co.ab180.airbridge.internal.network.model.EventType

internal class DefaultEventTracker(private val qualifier: String) : EventTracker {
    /**
     * Resolved from DebrisComponent with the same qualifier that selects the log tree, so the
     * logging and the buffering use one named scope.
     */
    private val trackingComponent by DebrisComponent.inject<EventBuffer>(named(qualifier))

    override fun trackEvent(eventRequest: EventRequest, event: Event, semanticAttributes: Map<String, Any?>?) {
        AbTimber.getTree(qualifier).i("Track in-app event: category={${event.category}}")
        // Every event sent through here is tagged EventType.UNDEFINED, and a null
        // semanticAttributes is passed on unchanged.
        trackingComponent.trackEvent(EventType.UNDEFINED, eventRequest, event, semanticAttributes)
    }
}
