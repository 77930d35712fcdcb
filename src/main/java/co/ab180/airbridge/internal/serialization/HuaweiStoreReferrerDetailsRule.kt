/*
 * Converts HuaweiStoreReferrerDetails to and from JSON with the same three fields and keys as the
 * Galaxy Store rule: a referrer string and two timestamps whose keys mark them as seconds.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.model.HuaweiStoreReferrerDetails
import org.json.JSONObject

internal class HuaweiStoreReferrerDetailsRule : Rule<HuaweiStoreReferrerDetails>() {
    override fun fromJson(json: JSONObject): HuaweiStoreReferrerDetails {
        // optString and optLong do not throw on missing keys. An absent referrer becomes an empty
        // string and absent timestamps become 0.
        return HuaweiStoreReferrerDetails(
            referrer = json.optString(keyOf("referrer")),
            referrerClickTimestampSeconds = json.optLong(keyOf("referrerClickTimestampSeconds")),
            installBeginTimestampSeconds = json.optLong(keyOf("installBeginTimestampSeconds"))
        )
    }

    override fun toJson(details: HuaweiStoreReferrerDetails): JSONObject {
        val json = createJSONObject()
        json.put(keyOf("referrer"), details.referrer)
        json.put(keyOf("referrerClickTimestampSeconds"), details.referrerClickTimestampSeconds)
        json.put(keyOf("installBeginTimestampSeconds"), details.installBeginTimestampSeconds)
        return json
    }
}
