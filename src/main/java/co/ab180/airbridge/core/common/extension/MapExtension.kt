/*
 * Builds a JSONObjectEx from a map, keeping only entries that have a String key and a non-null
 * value. Each value is passed through JSONTo.convertTo.
 */
package co.ab180.airbridge.core.common.extension

import co.ab180.airbridge.core.common.parser.json.JSONObjectEx
import co.ab180.airbridge.core.common.parser.json.JSONTo

import org.json.JSONObject

fun Map<*, *>.toJSONObject(): JSONObject {
    return JSONObjectEx().apply {
        entries.forEach { entry: Map.Entry<*, *> ->
            if (entry.key is String && entry.value !== null) {
                put((entry.key as String), JSONTo.convertTo(entry.value as Any))
            }
        }
    }
}
