/*
 * Typed readers for org.json JSONObject values that return a default or null instead of throwing
 * when a key is missing or holds another type. The numeric readers go through the private
 * optNumber, so a numeric string reads as absent. Array and map readers hand values to JSONTo, and
 * object readers hand them to Parser.parse.
 */
package co.ab180.airbridge.core.common.extension

import co.ab180.airbridge.core.common.parser.Parser
import co.ab180.airbridge.core.common.parser.json.JSONTo

import org.json.JSONObject

@Suppress("UNCHECKED_CAST")
inline fun <reified T> JSONObject.getArray(name: String): List<T> {
    // A missing, non-array or empty array gives emptyList. The cast is unchecked, so the element
    // types are not verified here.
    return optJSONArray(name)?.takeIf { it.length() > 0 }?.let { JSONTo.toArray(it) }?.let { array ->
        array as List<T>
    } ?: emptyList()
}

inline fun <reified T> JSONObject.getObject(name: String): T {
    // A missing object is parsed as an empty one
    return Parser.parse<T>(optJSONObject(name) ?: JSONObject())
}

/**
 * Returns the value mapped by `key`, or null if there is none.
 *
 * @param nullCheck It will evaluate JSONObject.NULL as null object if it's true.
 */
fun JSONObject.opt(key: String, nullCheck: Boolean): Any? {
    // When nullCheck is false, a stored JSONObject.NULL is returned as is.
    if (nullCheck && isNull(key)) {
        return null
    }
    return opt(key)
}

/**
 * Works like getArray, but returns null instead of an empty list.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> JSONObject.optArray(name: String): List<T>? {
    return optJSONArray(name)?.takeIf { it.length() > 0 }?.let { JSONTo.toArray(it) }?.let { array ->
        array as List<T>
    }
}

/**
 * A missing or non-numeric value gives 0f, so it can't be told apart from a stored 0.
 */
fun JSONObject.optFloat(name: String): Float {
    return optNumber(name)?.toFloat() ?: 0f
}

fun JSONObject.optMap(name: String): Map<String, Any>? {
    return optJSONObject(name)?.let { JSONTo.toMap(it) }
}

fun JSONObject.optNullableBoolean(name: String): Boolean? {
    // Only a real Boolean passes this check, so the string "true" yields null.
    return if (opt(name) is Boolean) {
        getBoolean(name)
    } else {
        null
    }
}

fun JSONObject.optNullableDouble(name: String): Double? {
    return optNumber(name)?.toDouble()
}

fun JSONObject.optNullableFloat(name: String): Float? {
    return optNumber(name)?.toFloat()
}

/**
 * Fractions are truncated, so 2.9 gives 2.
 */
fun JSONObject.optNullableInt(name: String): Int? {
    return optNumber(name)?.toInt()
}

fun JSONObject.optNullableLong(name: String): Long? {
    return optNumber(name)?.toLong()
}

fun JSONObject.optNullableString(name: String): String? {
    // A number yields null rather than its text.
    return if (opt(name) is String) {
        getString(name)
    } else {
        null
    }
}

inline fun <reified T> JSONObject.optObject(name: String): T? {
    return optJSONObject(name)?.let { Parser.parse<T>(it) }
}

/**
 * "5" stored as a string is not a Number here, so it reads as null.
 */
private fun JSONObject.optNumber(key: String): Number? {
    return opt(key) as? Number
}
