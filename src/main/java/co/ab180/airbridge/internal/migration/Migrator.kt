/*
 * Runs versioned upgrade steps between the SDK version saved by an earlier run and the current
 * one, then records the current version. The constructor first resolves Context, plus the
 * AirbridgeOption and storage named by the qualifier, from the Debris scope. Steps built from this
 * Migrator read those fields, so they must be set before the step list is made.
 */
package co.ab180.airbridge.internal.migration

import android.content.Context
import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.core.common.Version
import co.ab180.airbridge.core.common.di.Debris
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.core.common.extension.getVersion
import co.ab180.airbridge.core.common.log.AbTimber
import co.ab180.airbridge.internal.migration.steps.PreferenceMigrationFactory
import co.ab180.airbridge.internal.user.session.DeepLinkRepository as UserDataSource

internal class Migrator(debris: Debris, private val qualifierName: String) {

    val context: Context
    val option: AirbridgeOption
    val storage: UserDataSource

    private val migrations: List<Migration>

    init {
        context = debris.scope.get(Context::class.java, null)
        option = debris.scope.get(AirbridgeOption::class.java, named(qualifierName))
        storage = debris.scope.get(UserDataSource::class.java, named(qualifierName))

        migrations = listOf(
            PreferenceMigrationFactory.create(this),
        )
    }

    fun getName(): String {
        return qualifierName
    }

    /**
     * Prefers the per-option file and falls back to the shared legacy file. Returns null when
     * neither holds a saved version.
     */
    fun getSavedVersion(): Version? {
        val prefs = context.getSharedPreferences("airbridge-${option.name}-internal", Context.MODE_PRIVATE)
        prefs.getString("saved_sdk_version", null)?.let { return it.getVersion() }

        val generalPrefs = context.getSharedPreferences("airbridge-internal", Context.MODE_PRIVATE)
        generalPrefs.getString("saved_sdk_version", null)?.let { return it.getVersion() }

        return null
    }

    fun migrate(current: Version) {
        AbTimber.Forest.getTree(getName()).d("Migrating. current version: $current")

        val savedVersion = getSavedVersion()
        // With no saved version, no step runs and only the current version is stored.
        if (savedVersion != null) {
            // run steps newer than the saved version, up to the current one
            migrations.sortedWith(VersionComparator())
                .filter { it.version <= current }
                .forEach {
                    val targetVersion = it.version
                    // A step runs only when saved < step ≤ current. For example, saved 4.8.0 with
                    // current 4.10.0 runs a 4.9.0 step, while saved 4.9.0 skips it.
                    if (savedVersion < targetVersion) {
                        try {
                            it.migrate()
                        } catch (e: Exception) {
                            // A failing step is only logged, so later steps and the version save
                            // below still run.
                            AbTimber.Forest.getTree(getName()).wtf(e)
                        }
                    }
                }
        }

        storage.saveSdkVersion(current.toString())
    }
}
