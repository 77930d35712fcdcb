/*
 * Maps a location to and from JSON with one key per field, using the same key names in both
 * directions.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.extension.optFloat
import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.model.LocationInfo
import org.json.JSONObject

internal class LocationInfoRule : Rule<LocationInfo>() {
    override fun toJson(data: LocationInfo): JSONObject {
        val json = createJsonObject()
        json.put(key("latitude"), data.latitude)
        json.put(key("longitude"), data.longitude)
        json.put(key("altitude"), data.altitude)
        json.put(key("speed"), data.speed)
        return json
    }

    override fun fromJson(json: JSONObject): LocationInfo {
        // A missing or non-numeric coordinate becomes 0.0, so it cannot be told apart from a real
        // zero; speed is read through the optFloat extension instead.
        return LocationInfo(
            latitude = json.optDouble(key("latitude"), 0.0),
            longitude = json.optDouble(key("longitude"), 0.0),
            altitude = json.optDouble(key("altitude"), 0.0),
            speed = json.optFloat(key("speed")),
        )
    }
}
