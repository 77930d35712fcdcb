/*
 * Maps one report piece, a log level plus a LogData payload, to and from JSON. The payload is
 * handed to the rule the Parser has registered for LogData.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.parser.Parser
import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.core.common.parser.json.JSONTo
import co.ab180.airbridge.internal.network.body.LogData
import co.ab180.airbridge.internal.network.body.ReportPiece
import org.json.JSONArray
import org.json.JSONObject

internal class ReportPieceRule : Rule<ReportPiece>() {
    override fun fromJson(json: JSONObject): ReportPiece {
        // Unlike the opt reads elsewhere, getString throws JSONException when logLevel is absent,
        // so a piece without a level cannot be parsed.
        val logLevel = json.getString(key("logLevel"))
        val dataObject = json.optJSONObject(key("data"))
        // A present data object goes to the LogData rule; a missing rule or a result of another
        // type makes the !! throw NullPointerException.
        val logData = if (dataObject != null) {
            (Parser.getContext(LogData::class.java)?.rule?.fromJson(dataObject) as? LogData)!!
        } else {
            // Without a data object, the value is built from an empty JSON document
            when (LogData::class) {
                Map::class -> JSONTo.toMap(JSONObject("{}")) as LogData
                List::class -> (JSONTo.toArray(JSONArray("{}")) as? LogData)!!
                else -> (Parser.getContext(LogData::class.java)?.rule?.fromJson(JSONObject("{}")) as? LogData)!!
            }
        }
        return ReportPiece(
            logLevel = logLevel,
            data = logData
        )
    }

    override fun toJson(data: ReportPiece): JSONObject {
        val json = createJsonObject()
        json.put(key("logLevel"), data.logLevel)
        // The payload is written with Parser.toJsonObject under data, the same key fromJson reads
        // it back from.
        json.put(key("data"), Parser.toJsonObject(data.data))
        return json
    }
}
