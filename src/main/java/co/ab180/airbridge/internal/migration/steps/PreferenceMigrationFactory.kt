/*
 * Builds the one migration step that moves single-instance storage to per-option storage. It
 * copies the first-open flag into the option's PreferenceDatabase, migrates each legacy preference
 * file to a name that includes the option name, and copies the legacy airbridge.db to the option's
 * LocalDatabase path. The step does nothing unless enabled.
 */
package co.ab180.airbridge.internal.migration.steps

import android.content.Context
import co.ab180.airbridge.core.common.database.PreferenceDatabase
import co.ab180.airbridge.core.common.log.AbTimber
import co.ab180.airbridge.internal.migration.Migration
import co.ab180.airbridge.internal.migration.Migrator
import co.ab180.airbridge.internal.storage.database.LocalDatabase
import co.ab180.airbridge.internal.util.DatabaseFile
import co.ab180.airbridge.internal.util.InstanceUtils
import co.ab180.airbridge.internal.util.OptionUtils
import co.ab180.airbridge.internal.util.migratePreferences

internal object PreferenceMigrationFactory {
    @JvmStatic
    fun create(migrator: Migrator): Migration {
        return object : Migration(4, 9, 0) {
            private val optionName: String = migrator.option.name

            private val isEnabled: Boolean
                get() {
                    // Evaluated on each migrate call. The option's migration flag wins, and only
                    // when that flag is null does the default-instance check decide.
                    val defaultValue = InstanceUtils.isDefaultInstance(migrator.getName())
                    return OptionUtils.getMigrationEnabled(migrator.option) ?: defaultValue
                }

            override fun migrate() {
                if (!isEnabled) {
                    return
                }

                AbTimber.Forest.getTree(migrator.getName()).d("Migrating v$version preferences ...")

                // carry over the first-open flag
                val dbHelper = PreferenceDatabase(migrator.context, optionName)
                val oldPrefs = migrator.context.getSharedPreferences("airbridge-internal", Context.MODE_PRIVATE)
                // An absent flag defaults to true. It is read from the legacy file before the loop
                // below migrates that same file.
                val firstOpen = oldPrefs.getBoolean("first_open", true)
                dbHelper.putBoolean("first_open", firstOpen)
                dbHelper.close()

                // For example, with option name main, airbridge-user-info goes to
                // airbridge-main-user-info.
                listOf(
                    "internal",
                    "install",
                    "attribution-data",
                    "user-info",
                    "user-alias",
                    "user-attributes",
                    "user-attributes-ex",
                    "device-alias"
                ).forEach { name ->
                    migrator.context.migratePreferences(
                        from = "airbridge-$name",
                        to = "airbridge-$optionName-$name"
                    )
                }

                // copy database
                val dbFile = DatabaseFile(migrator.context.getDatabasePath("airbridge.db"))

                // The LocalDatabase is built only to obtain its file path as the copy target.
                val otherDbFile = DatabaseFile(LocalDatabase(migrator.context, optionName).getPath())
                dbFile.copyTo(otherDbFile)
            }
        }
    }
}
