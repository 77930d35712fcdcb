package co.ab180.airbridge.internal

import co.ab180.airbridge.core.common.di.DebrisScope
import co.ab180.airbridge.internal.event.EventDispatcher
import co.ab180.airbridge.internal.event.EventDispatcherImpl

internal class QueueFactory(private val token: String) : (DebrisScope) -> EventDispatcher {
    override fun invoke(scope: DebrisScope): EventDispatcher {
        return EventDispatcherImpl(token)
    }
}
