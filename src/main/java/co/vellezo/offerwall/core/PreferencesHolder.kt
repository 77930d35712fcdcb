package co.vellezo.offerwall.core

import android.content.SharedPreferences

/** Entries of the "co.vellezo.g.prefs" file, each under its name in lower case. */
enum class PreferencesHolder {
    UID,
    SERVER_TIME_GAP,
    LAST_LANGUAGE;

    private val key = name.lowercase()

    fun write(value: Any?) {
        preferences?.edit()?.putValue(key, value)?.apply()
    }

    fun remove() = write(null)

    companion object {
        internal val initializer = PreferencesInitializer()
        var preferences: SharedPreferences? = null
        val sharedPreferences: SharedPreferences?
            get() = preferences
    }
}
