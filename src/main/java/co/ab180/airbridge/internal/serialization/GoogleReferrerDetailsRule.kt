/*
 * Converts GoogleReferrerDetails to and from JSON. It holds a referrer string, click and
 * install-begin timestamps each paired with a ServerSeconds counterpart, a googlePlayInstant flag
 * and an installVersion string.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.extension.optNullableString
import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.model.GoogleReferrerDetails
import org.json.JSONObject

internal class GoogleReferrerDetailsRule : Rule<GoogleReferrerDetails>() {
    /**
     * Only installVersion uses the nullable helper; the rest use org.json opt calls. Missing keys
     * therefore become an empty referrer, 0 for each of the four timestamps, and false for
     * googlePlayInstant. After a round trip those defaults look the same as real values.
     */
    override fun fromJson(json: JSONObject) = GoogleReferrerDetails(
        referrer = json.optString(keyOf("referrer")),
        referrerClickTimestampSeconds = json.optLong(keyOf("referrerClickTimestampSeconds")),
        referrerClickTimestampServerSeconds = json.optLong(keyOf("referrerClickTimestampServerSeconds")),
        installBeginTimestampSeconds = json.optLong(keyOf("installBeginTimestampSeconds")),
        installBeginTimestampServerSeconds = json.optLong(keyOf("installBeginTimestampServerSeconds")),
        googlePlayInstant = json.optBoolean(keyOf("googlePlayInstant")),
        installVersion = json.optNullableString(keyOf("installVersion"))
    )

    override fun toJson(details: GoogleReferrerDetails): JSONObject {
        val json = createJSONObject()
        json.put(keyOf("referrer"), details.referrer)
        json.put(keyOf("referrerClickTimestampSeconds"), details.referrerClickTimestampSeconds)
        json.put(keyOf("referrerClickTimestampServerSeconds"), details.referrerClickTimestampServerSeconds)
        json.put(keyOf("installBeginTimestampSeconds"), details.installBeginTimestampSeconds)
        json.put(keyOf("installBeginTimestampServerSeconds"), details.installBeginTimestampServerSeconds)
        json.put(keyOf("googlePlayInstant"), details.googlePlayInstant)
        // A null installVersion makes put drop the key instead of writing JSON null.
        json.put(keyOf("installVersion"), details.installVersion)
        return json
    }
}
