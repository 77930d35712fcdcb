/*
 * Maps a chunk of report pieces to and from JSON under the single key logs, reading each element
 * through the rule the Parser has registered for ReportPiece.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.extension.toJSONArray
import co.ab180.airbridge.core.common.parser.Parser
import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.body.ReportChunk
import co.ab180.airbridge.internal.network.body.ReportPiece
import org.json.JSONArray
import org.json.JSONObject

internal class ReportChunkRule : Rule<ReportChunk>() {
    /**
     * A missing logs key, or a logs value that is not an array, gives a chunk with an empty list
     * instead of an error.
     */
    override fun fromJson(json: JSONObject): ReportChunk {
        // Entries that are not JSON objects are skipped
        val records = (json.opt(key("logs")) as? JSONArray)?.let { array ->
            val pieces = ArrayList<ReportPiece>()
            for (index in 0 until array.length()) {
                val item = array.get(index) as? JSONObject ?: continue
                // If no ReportPiece rule is registered, the !! throws, and an exception from a
                // single piece, such as one with no logLevel, fails the whole chunk rather than
                // skipping that entry.
                pieces.add((Parser.getContext(ReportPiece::class.java)?.rule?.fromJson(item) as? ReportPiece)!!)
            }
            pieces
        } ?: emptyList()
        return ReportChunk(records)
    }

    override fun toJson(data: ReportChunk): JSONObject {
        val json = createJsonObject()
        json.put(key("logs"), data.logs.toJSONArray())
        return json
    }
}
