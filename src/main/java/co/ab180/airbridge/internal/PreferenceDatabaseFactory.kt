/*
 * Creates a factory that, when invoked, builds a PreferenceDatabase from the scope's unqualified
 * Context and the option's name.
 */
package co.ab180.airbridge.internal

import android.content.Context
import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.core.common.database.PreferenceDatabase
import co.ab180.airbridge.core.common.di.DebrisScope
import co.ab180.airbridge.core.common.di.NoBeanDefFoundException

internal fun interface PreferenceDatabaseFactory : (DebrisScope) -> PreferenceDatabase

internal fun PreferenceDatabaseFactory(option: AirbridgeOption) =
    PreferenceDatabaseFactory { scope ->
        PreferenceDatabase(
            context = scope.get() ?: throw NoBeanDefFoundException("Definition not found : ${Context::class.java.name}"),
            appName = option.name,
        )
    }
