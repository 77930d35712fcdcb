/*
 * Supplies an EventBuffer: each call builds a new EventBufferImpl for the stored token.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.core.common.di.DebrisScope

internal class AttributionFactory(private val token: String) : (DebrisScope) -> EventBuffer {
    override fun invoke(scope: DebrisScope): EventBuffer {
        return EventBufferImpl(token)
    }
}
