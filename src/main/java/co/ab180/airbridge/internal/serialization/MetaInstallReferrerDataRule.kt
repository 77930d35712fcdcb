/*
 * Maps the four optional fields of a MetaInstallReferrerData to and from JSON under matching keys.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.extension.optNullableInt
import co.ab180.airbridge.core.common.extension.optNullableLong
import co.ab180.airbridge.core.common.extension.optNullableString
import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.model.MetaInstallReferrerData
import org.json.JSONObject

internal class MetaInstallReferrerDataRule : Rule<MetaInstallReferrerData>() {
    /**
     * Each field is read with a nullable extension, so an absent key stays null instead of turning
     * into 0 or an empty string; for example {"referrer":"x"} gives a null timestamp, isCT and
     * error.
     */
    override fun fromJson(json: JSONObject): MetaInstallReferrerData {
        return MetaInstallReferrerData(
            referrer = json.optNullableString(key("referrer")),
            actualTimestampSeconds = json.optNullableLong(key("actualTimestampSeconds")),
            isCT = json.optNullableInt(key("isCT")),
            error = json.optNullableString(key("error"))
        )
    }

    override fun toJson(data: MetaInstallReferrerData): JSONObject {
        // Null fields are handed to put as null, which leaves their keys out, and fromJson maps
        // that absence back to null.
        val json = createJsonObject()
        json.put(key("referrer"), data.referrer)
        json.put(key("actualTimestampSeconds"), data.actualTimestampSeconds)
        json.put(key("isCT"), data.isCT)
        json.put(key("error"), data.error)
        return json
    }
}
