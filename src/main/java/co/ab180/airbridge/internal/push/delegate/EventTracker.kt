/*
 * Sends an in-app event from an EventRequest and an Event, with semantic attributes defaulting to
 * null.
 */
package co.ab180.airbridge.internal.push.delegate

import co.ab180.airbridge.common.Event
import co.ab180.airbridge.internal.network.model.EventRequest

internal interface EventTracker {
    fun trackEvent(eventRequest: EventRequest, event: Event, semanticAttributes: Map<String, Any?>? = null)
}
