/*
 * Converts the deferred deeplink response, a timestamp plus optional deeplink and encrypted
 * strings, to and from JSON.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.extension.optNullableString
import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.response.DeferredDeeplinkResult
import org.json.JSONObject

internal class DeferredDeeplinkResultRule : Rule<DeferredDeeplinkResult>() {
    /**
     * Values go through plain put, so org.json removes the key for a null deeplink or encrypted
     * value instead of writing an explicit null.
     */
    override fun toJson(src: DeferredDeeplinkResult): JSONObject = createJSONObject().apply {
        put(key("timestamp"), src.timestamp)
        put(key("deeplink"), src.deeplink)
        put(key("encrypted"), src.encrypted)
    }

    /**
     * optLong yields 0 when timestamp is missing or cannot be read as a number.
     */
    override fun fromJson(json: JSONObject): DeferredDeeplinkResult = DeferredDeeplinkResult(
        json.optLong(key("timestamp")),
        json.optNullableString(key("deeplink")),
        json.optNullableString(key("encrypted"))
    )
}
