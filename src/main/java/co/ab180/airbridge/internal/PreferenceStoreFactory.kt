/*
 * Builds a factory whose lambda assembles a PreferenceStoreImpl, returned as a ConfigStore, from
 * an event repository and a preference database that are both resolved under one qualifier name.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.core.common.database.PreferenceDatabase
import co.ab180.airbridge.core.common.di.DebrisScope
import co.ab180.airbridge.core.common.di.NoBeanDefFoundException
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.internal.user.ConfigStore
import co.ab180.airbridge.internal.store.PreferenceStoreImpl
import co.ab180.airbridge.internal.storage.database.EventRepository

internal fun interface PreferenceStoreFactory : (DebrisScope) -> ConfigStore

internal fun PreferenceStoreFactory(qualifierName: String): PreferenceStoreFactory =
    PreferenceStoreFactory { scope ->
        PreferenceStoreImpl(
            eventRepository = scope.get(named(qualifierName)) ?: throw NoBeanDefFoundException("Definition not found : ${EventRepository::class.java.name}"),
            preferenceDatabase = scope.get(named(qualifierName)) ?: throw NoBeanDefFoundException("Definition not found : ${PreferenceDatabase::class.java.name}"),
        )
    }
