/*
 * Converts any list to a JSONArray and turns null elements into JSONObject.NULL.
 */
package co.ab180.airbridge.core.common.extension

import co.ab180.airbridge.core.common.parser.json.JSONFrom
import org.json.JSONArray

fun List<*>.toJSONArray(): JSONArray = JSONFrom.fromArray(this)
