package co.ab180.airbridge.internal.store

import co.ab180.airbridge.core.common.database.PreferenceDatabase
import co.ab180.airbridge.internal.storage.database.EventRepository
import co.ab180.airbridge.internal.user.ConfigStore

/** Keeps the flags in the instance's preference database, where a migration also writes them. */
internal class PreferenceStoreImpl(
    private val eventRepository: EventRepository,
    private val preferenceDatabase: PreferenceDatabase,
) : ConfigStore {
    override fun isFirstOpen(): Boolean = preferenceDatabase.optBoolean("first_open", true)

    override fun setFirstOpen(firstOpen: Boolean) = preferenceDatabase.putBoolean("first_open", firstOpen)
}
