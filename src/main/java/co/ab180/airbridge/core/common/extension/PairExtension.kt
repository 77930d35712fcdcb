/*
 * Turns a pair into a one-entry JSONObjectEx when first is a String and second is non-null;
 * otherwise the object stays empty.
 */
package co.ab180.airbridge.core.common.extension

import co.ab180.airbridge.core.common.parser.json.JSONObjectEx
import co.ab180.airbridge.core.common.parser.json.JSONTo

import kotlin.Pair

import org.json.JSONObject

fun Pair<*, *>.toJSONObject(): JSONObject {
    return JSONObjectEx().apply {
        if (first is String && second !== null) {
            put((first as String), JSONTo.convertTo(second as Any))
        }
    }
}
