/*
 * Copies each top-level key of a JSONObject into a String map, converting every value to text
 * through optString.
 */
package co.vellezo.offerwall.common.ext

import org.json.JSONObject

fun JSONObject.aoToMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    keys().forEach { key ->
        val value = optString(key, "")
        map[key] = value
    }
    return map
}
