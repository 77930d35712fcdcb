/*
 * Moves every entry of one SharedPreferences file into another and then deletes the old file.
 * edit2 is a small helper that runs edits on an Editor and then applies or commits them.
 */
package co.ab180.airbridge.internal.network

import android.content.Context
import android.content.SharedPreferences

internal fun migrateSharedPreferences(
    context: Context,
    prevName: String,
    newName: String,
) {
    runCatching {
        val prevPrefs = context.getSharedPreferences(prevName, Context.MODE_PRIVATE)
        val prevKeys = prevPrefs.all
        // An empty or missing old file stops here, so nothing is written or deleted.
        if (prevKeys.isEmpty()) return

        context.getSharedPreferences(newName, Context.MODE_PRIVATE).edit2 {
            for ((key, value) in prevKeys) {
                // Values of other types are dropped, and string sets keep only their String
                // members.
                when (value) {
                    is Boolean -> putBoolean(key, value)
                    is Float -> putFloat(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is String -> putString(key, value)
                    is Set<*> -> putStringSet(
                        key,
                        value.filterIsInstance<String>().toSet()
                    )
                }
            }
        }
        context.deleteSharedPreferences(prevName)
    }
}

internal inline fun SharedPreferences.edit2(
    commit: Boolean = false,
    action: SharedPreferences.Editor.() -> Unit
) {
    val editor = edit()
    action(editor)
    if (commit) editor.commit() else editor.apply()
}
