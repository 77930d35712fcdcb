/*
 * Base SQLite helper that stores each database in a per-module folder under the app's no-backup
 * files directory. The constructor builds that absolute path, creating the folder if needed,
 * before SQLiteOpenHelper opens anything.
 */
package co.ab180.airbridge.core.common.database

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import java.io.Closeable
import java.io.File

abstract class DatabaseHelper(
    context: Context,
    module: String,
    appName: String,
    content: String,
    version: Int,
) : SQLiteOpenHelper(context, getDatabasePath(context, module, appName, content), null, version), Closeable {
    /**
     * databaseName is the absolute path passed to the superclass, so this resolves to the same
     * no-backup file.
     */
    private val path = context.getDatabasePath(databaseName)

    companion object {

        // For example, appName "shop" and content "events" give "shop.events.db".
        fun getDatabaseFileName(
            module: String,
            appName: String,
            content: String,
        ) = "$appName.$content.db"

        fun getDatabasePath(
            context: Context,
            module: String,
            appName: String,
            content: String,
        ): String {
            // Files under noBackupFilesDir are left out of Android auto backup.
            val dir = File(context.noBackupFilesDir, module)
            if (!dir.exists()) {
                dir.mkdirs()
            }

            return File(
                dir,
                getDatabaseFileName(module, appName, content),
            ).absolutePath
        }

    }

    fun getPath(): File {
        return path
    }

    override fun close() {
        super.close()
    }
}
