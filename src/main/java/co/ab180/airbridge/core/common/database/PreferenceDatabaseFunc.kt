/*
 * Declares a typed key-value store. Each scalar type has a put, a nullable get and an opt that
 * takes a default. Lists and maps can be stored, and entries can be removed by key or all at once.
 */
package co.ab180.airbridge.core.common.database

import org.json.JSONException

interface PreferenceDatabaseFunc {
    @Throws(JSONException::class)
    fun putString(key: String, value: String)
    fun getString(key: String): String?
    fun optString(key: String, defaultValue: String): String

    @Throws(JSONException::class)
    fun putInt(key: String, value: Int)
    fun getInt(key: String): Int?
    fun optInt(key: String, defaultValue: Int): Int

    @Throws(JSONException::class)
    fun putLong(key: String, value: Long)
    fun getLong(key: String): Long?
    fun optLong(key: String, defaultValue: Long): Long

    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: String): Boolean?
    fun optBoolean(key: String, defaultValue: Boolean): Boolean

    @Throws(JSONException::class)
    fun putDouble(key: String, value: Double)
    fun getDouble(key: String): Double?
    fun optDouble(key: String, defaultValue: Double): Double

    @Throws(JSONException::class)
    fun putList(key: String, value: List<Any>)

    @Throws(JSONException::class)
    fun getList(key: String): List<Any>?

    @Throws(JSONException::class)
    fun putMap(key: String, value: Map<String, Any>)

    @Throws(JSONException::class)
    fun getMap(key: String): Map<String, Any>?

    fun remove(key: String)

    fun removeAll()
}
