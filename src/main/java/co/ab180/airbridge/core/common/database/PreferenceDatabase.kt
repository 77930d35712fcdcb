/*
 * Stores typed key-value pairs in one SQLite table, one row per key, and all types share one key
 * namespace. Every put wraps the value as {"value": x}, turns that object into text and upserts
 * it. Every read loads the row through queryJson and parses it back. The get methods return null
 * on a missing row or on any read or type failure, while the opt methods return the caller's
 * default instead. getList and getMap also decode a second, nested JSON text.
 */
package co.ab180.airbridge.core.common.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import co.ab180.airbridge.core.common.extension.optNullableString
import co.ab180.airbridge.core.common.parser.json.JSONFrom
import co.ab180.airbridge.core.common.parser.json.JSONTo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class PreferenceDatabase(
    context: Context,
    appName: String
) : DatabaseHelper(context, "airbridge", appName, "preference", DATABASE_VERSION), PreferenceDatabaseFunc {
    companion object {
        const val DATABASE_CONTENT = "preference"
        const val DATABASE_VERSION = 1
        /**
         * The id primary key is what lets upsertJson replace an existing row instead of adding a
         * duplicate.
         */
        private const val CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS $DATABASE_CONTENT (id TEXT PRIMARY KEY," +
                "value TEXT)"
        private const val DROP_TABLE_SQL = "DROP TABLE IF EXISTS $DATABASE_CONTENT"
        private const val VALUE_COLUMN = "value"
    }

    init {
        setWriteAheadLoggingEnabled(true)
    }

    override fun remove(key: String) {
        val db = writableDatabase
        val whereClause = "id=?"
        val whereArgs = arrayOf(key)
        db.delete(DATABASE_CONTENT, whereClause, whereArgs)
    }

    override fun removeAll() {
        val db = writableDatabase
        // Deletes every row but keeps the table, so later puts still work without onCreate running
        // again.
        db.delete(DATABASE_CONTENT, null, null)
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_SQL)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // A downgrade drops every stored value and recreates the table empty.
        db.execSQL(DROP_TABLE_SQL)

        onCreate(db)
    }

    // Common function for storing JSON data
    private fun upsertJson(key: String, json: JSONObject) {
        val values = ContentValues()
        values.put("id", key)
        values.put(VALUE_COLUMN, json.toString())
        // Example: putInt("a", 1) followed by putString("a", "x") leaves one row for "a", holding
        // {"value":"x"}.
        writableDatabase.insertWithOnConflict(DATABASE_CONTENT, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    // Common function for retrieving JSON data
    private fun queryJson(key: String): JSONObject? {
        val cursor = try {
            readableDatabase.query(
                DATABASE_CONTENT, arrayOf(VALUE_COLUMN), "id=?", arrayOf(key), null, null, null
            )
        } catch (_: Throwable) {
            // Any failure opening or querying the database gives null, the same result as a
            // missing key.
            return null
        }

        return try {
            cursor.use {
                if (it.moveToFirst()) {
                    val str: String
                    val columnIndex = it.getColumnIndex(VALUE_COLUMN)
                    // getColumnIndex returns -1 when the column is absent. A NULL or malformed
                    // stored text makes the string read or JSONObject throw, and the outer catch
                    // turns that into null.
                    if (columnIndex != -1) {
                        str = it.getString(columnIndex)
                        JSONObject(str)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        } catch (_: Throwable) {
            null
        }
    }

    @Throws(JSONException::class)
    override fun putString(key: String, value: String) {
        upsertJson(key, JSONObject().put("value", value))
    }

    override fun getString(key: String): String? {
        return try {
            val json = queryJson(key)
            // JSONObject getters convert where they can. A value stored with putString("k", "12")
            // comes back from getInt("k") as 12, while a value that cannot convert throws and
            // gives null.
            json?.getString("value")
        } catch (_: Throwable) {
            null
        }
    }
    
    override fun optString(key: String, defaultValue: String): String {
        val json = queryJson(key)
        // Falls back to the default when the row is missing or unreadable.
        return json?.optNullableString("value") ?: defaultValue
    }

    @Throws(JSONException::class)
    override fun putInt(key: String, value: Int) {
        upsertJson(key, JSONObject().put("value", value))
    }

    override fun getInt(key: String): Int? {
        return try {
            val json = queryJson(key)
            json?.getInt("value")
        } catch (_: Throwable) {
            null
        }
    }
    
    override fun optInt(key: String, defaultValue: Int): Int {
        val json = queryJson(key)
        // The elvis covers a missing row; optInt itself covers a missing or unconvertible value.
        return json?.optInt("value", defaultValue) ?: defaultValue
    }

    @Throws(JSONException::class)
    override fun putLong(key: String, value: Long) {
        upsertJson(key, JSONObject().put("value", value))
    }

    override fun getLong(key: String): Long? {
        return try {
            val json = queryJson(key)
            json?.getLong("value")
        } catch (_: Throwable) {
            null
        }
    }
    
    override fun optLong(key: String, defaultValue: Long): Long {
        val json = queryJson(key)
        return json?.optLong("value", defaultValue) ?: defaultValue
    }

    override fun putBoolean(key: String, value: Boolean) {
        upsertJson(key, JSONObject().put("value", value))
    }

    override fun getBoolean(key: String): Boolean? {
        return try {
            val json = queryJson(key)
            json?.getBoolean("value")
        } catch (_: Throwable) {
            null
        }
    }
    
    override fun optBoolean(key: String, defaultValue: Boolean): Boolean {
        val json = queryJson(key)
        return json?.optBoolean("value", defaultValue) ?: defaultValue
    }

    @Throws(JSONException::class)
    override fun putDouble(key: String, value: Double) {
        // JSONObject.put rejects NaN and infinite doubles with JSONException, so such values are
        // never stored.
        upsertJson(key, JSONObject().put("value", value))
    }

    override fun getDouble(key: String): Double? {
        return try {
            val json = queryJson(key)
            json?.getDouble("value")
        } catch (_: Throwable) {
            null
        }
    }
    
    override fun optDouble(key: String, defaultValue: Double): Double {
        val json = queryJson(key)
        return json?.optDouble("value", defaultValue) ?: defaultValue
    }

    @Throws(JSONException::class)
    override fun putList(key: String, value: List<Any>) {
        val json = JSONObject()
        // The list is nested as JSON text inside the string value; for example, [1, 2] is stored
        // as {"value":"[1,2]"}.
        val strValue = JSONFrom.fromArray(value).toString()
        upsertJson(key, json.put("value", strValue))
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(JSONException::class)
    override fun getList(key: String): List<Any>? {
        val json = queryJson(key)
        // Only a missing row returns null. Otherwise the text must parse as a JSON array, so a key
        // written by putInt("k", 5) makes JSONArray("5") throw a JSONException to the caller,
        // unlike the get methods above.
        val str = json?.optString("value") ?: return null
        return JSONTo.toArray(JSONArray(str)) as List<Any>
    }

    @Throws(JSONException::class)
    override fun putMap(key: String, value: Map<String, Any>) {
        val json = JSONObject()
        val strValue = JSONFrom.fromMap(value).toString()
        upsertJson(key, json.put("value", strValue))
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(JSONException::class)
    override fun getMap(key: String): Map<String, Any>? {
        val json = queryJson(key)
        val str = json?.optString("value") ?: return null
        // Uses the same nesting as getList, but the text must be a JSON object; any other text
        // throws a JSONException to the caller.
        return JSONTo.toMap(JSONObject(str)) as Map<String, Any>
    }
}
