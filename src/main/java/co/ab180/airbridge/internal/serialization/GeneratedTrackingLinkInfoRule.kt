/*
 * Converts GeneratedTrackingLinkInfo, a short URL string and a QR code URL string, to and from
 * JSON.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.response.GeneratedTrackingLinkInfo
import org.json.JSONObject

class GeneratedTrackingLinkInfoRule : Rule<GeneratedTrackingLinkInfo>() {
    override fun fromJson(json: JSONObject): GeneratedTrackingLinkInfo {
        // Unlike the opt-based rules, getString throws JSONException when either key is missing,
        // so both URLs are required.
        return GeneratedTrackingLinkInfo(
            shortURL = json.getString(keyOf("shortURL")),
            qrcodeURL = json.getString(keyOf("qrcodeURL"))
        )
    }

    override fun toJson(info: GeneratedTrackingLinkInfo): JSONObject {
        val json = createJSONObject()
        json.put(keyOf("shortURL"), info.shortURL)
        json.put(keyOf("qrcodeURL"), info.qrcodeURL)
        return json
    }
}
