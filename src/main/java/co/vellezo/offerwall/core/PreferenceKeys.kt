/*
 * Reads and writes a fixed set of entries through the SharedPreferences kept in the companion.
 * Until that field is assigned, every read gives null and every write does nothing. putValue picks
 * the editor call from the value's runtime type.
 */
package co.vellezo.offerwall.core

import android.content.SharedPreferences

/** Entries of the "co.vellezo.core_prefs" file, each under its name in lower case. */
enum class PreferenceKeys {
    FIRST_INSTALL_TIME,
    LAST_UPDATE_TIME,
    FIRST_LAUNCH_TIME,
    LAST_TOOL_TIP_SHOWN,
    GENERATED_ADV_ID,
    TUTORIAL_SHOWN;

    private val key = name.lowercase()

    fun read(): String? = sharedPreferences?.getString(key, null)

    fun write(value: Any?) {
        sharedPreferences?.edit()?.putValue(key, value)?.apply()
    }

    fun getValue(): String? = read()

    fun setValue(value: String?) = write(value)

    companion object {
        val lock = Any()
        var sharedPreferences: SharedPreferences? = null
    }
}

internal fun SharedPreferences.Editor.putValue(key: String, value: Any?): SharedPreferences.Editor =
    when (value) {
        // Writing null removes the entry, so a later read returns null.
        null -> remove(key)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        else -> putString(key, value.toString())
    }
