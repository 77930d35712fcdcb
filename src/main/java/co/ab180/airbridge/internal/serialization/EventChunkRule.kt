/*
 * Converts an EventChunk to and from JSON, keeping its events under key("events"). Reading hands
 * each array entry to whatever rule Parser finds for EventPiece, so that rule must be registered
 * before fromJson runs. Writing hands the event list to toJSONArray.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.extension.toJSONArray
import co.ab180.airbridge.core.common.parser.Parser
import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.body.EventChunk
import co.ab180.airbridge.internal.network.body.EventPiece
import org.json.JSONArray
import org.json.JSONObject

class EventChunkRule : Rule<EventChunk>() {
    override fun fromJson(json: JSONObject): EventChunk {
        // A missing events value, or one that is not a JSONArray, yields an empty list rather than
        // an error.
        val events =
            json.opt(key("events")).let { it as? JSONArray }
                ?.let { array ->
                    val pieces = ArrayList<EventPiece>()
                    for (index in 0 until array.length()) {
                        // Entries that are not JSON objects are skipped
                        val item = array.get(index) as? JSONObject ?: continue
                        // If no EventPiece rule is found, or its result is not an EventPiece,
                        // IllegalAccessException aborts the whole chunk.
                        pieces.add(
                            Parser.findContext(EventPiece::class.java)?.rule?.fromJson(item) as? EventPiece
                                ?: throw IllegalAccessException()
                        )
                    }
                    pieces
                }
                ?: listOf()
        return EventChunk(events)
    }

    override fun toJson(obj: EventChunk): JSONObject {
        return newJsonObject().also {
            it.put(key("events"), obj.events.toJSONArray())
        }
    }
}
