/*
 * Maps network details (carrier, country and network codes, and three connection flags) to and
 * from JSON, using the same key names both ways.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.extension.optNullableBoolean
import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.model.NetworkInfo
import org.json.JSONObject

internal class NetworkInfoRule : Rule<NetworkInfo>() {
    override fun toJson(data: NetworkInfo): JSONObject {
        val json = createJsonObject()
        json.put(key("carrier"), data.carrier)
        json.put(key("mobileCountryCode"), data.mobileCountryCode)
        json.put(key("mobileNetworkCode"), data.mobileNetworkCode)
        json.put(key("cellular"), data.cellular)
        json.put(key("wifi"), data.wifi)
        json.put(key("bluetooth"), data.bluetooth)
        return json
    }

    override fun fromJson(json: JSONObject): NetworkInfo {
        // Only bluetooth keeps null for a missing key. Absent carrier or code fields become empty
        // strings and absent cellular or wifi become false, so a missing flag and a false flag
        // read the same.
        return NetworkInfo(
            carrier = json.optString(key("carrier")),
            mobileCountryCode = json.optString(key("mobileCountryCode")),
            mobileNetworkCode = json.optString(key("mobileNetworkCode")),
            cellular = json.optBoolean(key("cellular")),
            wifi = json.optBoolean(key("wifi")),
            bluetooth = json.optNullableBoolean(key("bluetooth"))
        )
    }
}
