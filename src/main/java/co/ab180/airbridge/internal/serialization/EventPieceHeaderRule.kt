/*
 * Maps an EventPieceHeader's signature, timestamp and secretId strings to and from a JSONObject
 * under keyOf keys.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.body.EventPieceHeader
import org.json.JSONObject

internal class EventPieceHeaderRule : Rule<EventPieceHeader>() {
    /**
     * optString reads a missing key as an empty string, so a header object lacking any of the
     * three keys still parses.
     */
    override fun fromJson(json: JSONObject): EventPieceHeader =
        EventPieceHeader(
            signature = json.optString(keyOf("signature")),
            timestamp = json.optString(keyOf("timestamp")),
            secretId = json.optString(keyOf("secretId"))
        )

    override fun toJson(header: EventPieceHeader): JSONObject {
        val json = createJSONObject()
        json.put(keyOf("signature"), header.signature)
        json.put(keyOf("timestamp"), header.timestamp)
        json.put(keyOf("secretId"), header.secretId)
        return json
    }
}
