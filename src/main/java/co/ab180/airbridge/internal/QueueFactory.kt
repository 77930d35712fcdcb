/*
 * Supplies an EventDispatcher: each call builds a new EventDispatcherImpl for the token captured
 * when this factory was created.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.core.common.di.DebrisScope
import co.ab180.airbridge.internal.queue.EventDispatcher
import co.ab180.airbridge.internal.queue.EventDispatcherImpl

internal class QueueFactory(private val token: String) : (DebrisScope) -> EventDispatcher {
    override fun invoke(scope: DebrisScope): EventDispatcher {
        return EventDispatcherImpl(token)
    }
}
