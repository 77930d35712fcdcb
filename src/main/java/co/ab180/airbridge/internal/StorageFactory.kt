/*
 * Supplies an EventQueue: each call builds a new EventQueueImpl for the token captured when this
 * factory was created.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.core.common.di.DebrisScope
import co.ab180.airbridge.internal.queue.EventQueue
import co.ab180.airbridge.internal.queue.EventQueueImpl

internal class StorageFactory(private val token: String) : (DebrisScope) -> EventQueue {
    override fun invoke(scope: DebrisScope): EventQueue {
        return EventQueueImpl(token)
    }
}
