package co.ab180.airbridge.internal

import android.content.Context
import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.core.common.database.PreferenceDatabase
import co.ab180.airbridge.core.common.di.DebrisScope
import co.ab180.airbridge.core.common.di.NoBeanDefFoundException

private fun interface PreferenceDatabaseFactory : (DebrisScope) -> PreferenceDatabase

private fun PreferenceDatabaseFactory(option: AirbridgeOption) =
    PreferenceDatabaseFactory { scope ->
        PreferenceDatabase(
            applicationContext = scope.get() ?: throw NoBeanDefFoundException("Definition not found : ${Context::class.java.name}"),
            dbName = option.name,
        )
    }
