/*
 * Converts EventPiece to and from JSON, handing the header to the EventPieceHeader rule found
 * through Parser and keeping body and eventCategory as plain values.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.parser.Parser
import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.core.common.parser.json.JSONTo
import co.ab180.airbridge.internal.network.body.EventPiece
import co.ab180.airbridge.internal.network.body.EventPieceHeader
import org.json.JSONArray
import org.json.JSONObject

internal class EventPieceRule : Rule<EventPiece>() {
    /**
     * A present header goes to the rule Parser holds for EventPieceHeader, and !! throws
     * NullPointerException if none is found or it returns another type. For a missing header the
     * when compares EventPieceHeader::class, so it takes its else branch and runs that same rule
     * on an empty object. body reads as an empty string when absent, and eventCategory as 0.
     */
    override fun fromJson(json: JSONObject): EventPiece = EventPiece(
        header = json.optJSONObject(keyOf("header"))?.let {
            (Parser.findContext(EventPieceHeader::class.java)?.rule?.fromJson(it) as? EventPieceHeader)!!
        } ?: when (EventPieceHeader::class) {
            // A missing header falls back to one parsed from an empty JSON object
            Map::class -> JSONTo.toMap(JSONObject("{}")) as EventPieceHeader
            List::class -> (JSONTo.toArray(JSONArray("{}")) as? EventPieceHeader)!!
            else -> (Parser.findContext(EventPieceHeader::class.java)?.rule
                ?.fromJson(JSONObject("{}")) as? EventPieceHeader)!!
        },
        body = json.optString(keyOf("body")),
        eventCategory = json.optInt(keyOf("eventCategory"))
    )

    override fun toJson(piece: EventPiece): JSONObject {
        val json = createJSONObject()
        // The header goes straight to Parser.toJsonObject with no null check, so it is always
        // written as a nested object.
        json.put(keyOf("header"), Parser.toJsonObject(piece.header))
        json.put(keyOf("body"), piece.body)
        json.put(keyOf("eventCategory"), piece.eventCategory)
        return json
    }
}
