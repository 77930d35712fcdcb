/*
 * Converts ScreenInfo to and from JSON, writing width, height and density under names built by
 * key() and reading them back under the same names.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.model.ScreenInfo

import org.json.JSONObject

class ScreenInfoRule : Rule<ScreenInfo>() {

    override fun toJson(e: ScreenInfo): JSONObject {
        val json = newJsonObject()
        json.put(key("width"), e.width)
        json.put(key("height"), e.height)
        json.put(key("density"), e.density)
        return json
    }

    /**
     * optInt yields 0 for a missing or non-numeric field, so absent values become 0 rather than
     * throwing.
     */
    override fun fromJson(json: JSONObject): ScreenInfo {
        return ScreenInfo(
            width = json.optInt(key("width")),
            height = json.optInt(key("height")),
            density = json.optInt(key("density"))
        )
    }
}
