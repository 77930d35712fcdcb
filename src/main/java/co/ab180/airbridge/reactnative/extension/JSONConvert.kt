/*
 * Converts org.json trees into plain Kotlin collections. toList and toMap call each other for each
 * nested array or object, so the result holds no JSONObject or JSONArray instances.
 */
package co.ab180.airbridge.reactnative.extension

import java.util.HashMap
import java.util.LinkedList
import org.json.JSONArray
import org.json.JSONObject

/**
 * Recursively translate a JSONArray into a List.
 */
internal fun JSONArray.toList(): List<Any> {
    val list = LinkedList<Any>()
    for (index in 0 until length()) {
        val value = this.opt(index)
        // opt yields null only when nothing is stored. A JSON null comes back as JSONObject.NULL
        // and is kept as that value.
        if (value != null) {
            when (value) {
                is JSONObject -> list.add(value.toMap())
                is JSONArray -> list.add(value.toList())
                else -> list.add(value)
            }
        }
    }
    return list
}

/**
 * Recursively translate a JSONObject into a Map.
 */
internal fun JSONObject.toMap(): Map<String, Any> {
    // HashMap does not keep the key order of the source object.
    val map = HashMap<String, Any>()
    this.keys().forEach { key ->
        val value = this.opt(key)
        if (value != null) {
            when (value) {
                is JSONObject -> map[key] = value.toMap()
                is JSONArray -> map[key] = value.toList()
                else -> map[key] = value
            }
        }
    }
    return map
}
