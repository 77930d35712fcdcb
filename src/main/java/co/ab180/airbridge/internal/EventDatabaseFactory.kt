/*
 * Supplies an EventRepository: each call builds one from a dependency resolved out of the scope,
 * its type inferred from the constructor, and the option's name.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.core.common.di.DebrisScope
import co.ab180.airbridge.internal.storage.database.EventRepository

internal class EventDatabaseFactory(private val option: AirbridgeOption) : (DebrisScope) -> EventRepository {
    override fun invoke(scope: DebrisScope): EventRepository {
        return EventRepository(scope.get(), option.name)
    }
}
