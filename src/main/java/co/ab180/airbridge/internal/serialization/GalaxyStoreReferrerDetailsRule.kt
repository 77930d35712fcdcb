/*
 * Converts GalaxyStoreReferrerDetails to and from JSON: one referrer string and two timestamps
 * whose keys mark them as seconds, each read and written under the same keyOf key.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.model.GalaxyStoreReferrerDetails
import org.json.JSONObject

internal class GalaxyStoreReferrerDetailsRule : Rule<GalaxyStoreReferrerDetails>() {
    /**
     * Absent keys never fail here. optString gives an empty string and optLong gives 0, so an
     * empty object parses to a blank referrer and two zero timestamps.
     */
    override fun fromJson(json: JSONObject): GalaxyStoreReferrerDetails {
        return GalaxyStoreReferrerDetails(
            referrer = json.optString(keyOf("referrer")),
            referrerClickTimestampSeconds = json.optLong(keyOf("referrerClickTimestampSeconds")),
            installBeginTimestampSeconds = json.optLong(keyOf("installBeginTimestampSeconds"))
        )
    }

    override fun toJson(details: GalaxyStoreReferrerDetails): JSONObject {
        val json = createJSONObject()
        json.put(keyOf("referrer"), details.referrer)
        json.put(keyOf("referrerClickTimestampSeconds"), details.referrerClickTimestampSeconds)
        json.put(keyOf("installBeginTimestampSeconds"), details.installBeginTimestampSeconds)
        return json
    }
}
