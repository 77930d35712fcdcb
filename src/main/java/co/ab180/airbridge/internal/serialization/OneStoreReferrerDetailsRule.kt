/*
 * Maps referrer details made of an id, a referrer string and two timestamps to and from JSON.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.model.OneStoreReferrerDetails
import org.json.JSONObject

internal class OneStoreReferrerDetailsRule : Rule<OneStoreReferrerDetails>() {
    override fun toJson(data: OneStoreReferrerDetails): JSONObject {
        val json = createJsonObject()
        json.put(key("pid"), data.pid)
        json.put(key("referrer"), data.referrer)
        json.put(key("referrerClickTimestampSeconds"), data.referrerClickTimestampSeconds)
        json.put(key("installBeginTimestampSeconds"), data.installBeginTimestampSeconds)
        return json
    }

    override fun fromJson(json: JSONObject): OneStoreReferrerDetails {
        // No field is nullable here: for example {"pid":"a"} gives an empty referrer and 0 for
        // both timestamps, and optLong also accepts a number written as a string.
        return OneStoreReferrerDetails(
            pid = json.optString(key("pid")),
            referrer = json.optString(key("referrer")),
            referrerClickTimestampSeconds = json.optLong(key("referrerClickTimestampSeconds")),
            installBeginTimestampSeconds = json.optLong(key("installBeginTimestampSeconds"))
        )
    }
}
