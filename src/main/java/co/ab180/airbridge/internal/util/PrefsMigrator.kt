/*
 * Moves every supported entry from one SharedPreferences file to another and then deletes the
 * source; a helper edits preferences and either commits or applies the result.
 */
package co.ab180.airbridge.internal.util

import android.content.Context
import android.content.SharedPreferences

internal fun Context.migratePreferences(from: String, to: String) {
    runCatching {
        val oldPrefs = getSharedPreferences(from, Context.MODE_PRIVATE)
        val oldValues = oldPrefs.all
        // An empty source is left as it is and is not deleted.
        if (oldValues.isEmpty()) {
            return
        }
        val newPrefs = getSharedPreferences(to, Context.MODE_PRIVATE)
        val editor = newPrefs.edit()
        for ((key, value) in oldValues) {
            // Same-named keys in the target are overwritten; values of other types are skipped,
            // and only the String elements of a set are kept.
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Float -> editor.putFloat(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is String -> editor.putString(key, value)
                is Set<*> -> editor.putStringSet(key, value.filterIsInstance<String>().toSet())
            }
        }
        // The write is queued asynchronously and the source file is deleted after it; any
        // exception is swallowed by runCatching.
        editor.apply()
        deleteSharedPreferences(from)
    }
}

internal inline fun SharedPreferences.editPreferences(
    commit: Boolean = false,
    func: SharedPreferences.Editor.() -> Unit
) {
    with(edit()) {
        func()
        // commit writes synchronously but its boolean result is discarded, while apply writes in
        // the background.
        if (commit) {
            this.commit()
        } else {
            this.apply()
        }
    }
}
