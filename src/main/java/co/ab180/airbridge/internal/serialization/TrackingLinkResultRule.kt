/*
 * Converts a tracking link result holding app name, deeplink and fallback strings to and from
 * JSON.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.extension.optNullableString
import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.response.TrackingLinkResult
import org.json.JSONObject

internal class TrackingLinkResultRule : Rule<TrackingLinkResult>() {
    /**
     * A null field reaches put as null, which org.json treats as removing the key, so the JSON
     * omits it.
     */
    override fun toJson(src: TrackingLinkResult): JSONObject = createJSONObject().apply {
        put(key("appName"), src.appName)
        put(key("deeplink"), src.deeplink)
        put(key("fallback"), src.fallback)
    }

    /**
     * Named arguments tie each JSON key to its field, so the order of these lines does not matter.
     */
    override fun fromJson(json: JSONObject): TrackingLinkResult = TrackingLinkResult(
        appName = json.optNullableString(key("appName")),
        deeplink = json.optNullableString(key("deeplink")),
        fallback = json.optNullableString(key("fallback"))
    )
}
