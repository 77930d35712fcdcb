/*
 * Wraps a single GeneratedTrackingLinkInfo under the data key, handing its conversion to the rule
 * Parser holds for that class.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.parser.Parser
import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.core.common.parser.json.JSONTo
import co.ab180.airbridge.internal.network.response.GeneratedTrackingLinkInfo
import co.ab180.airbridge.internal.network.response.GeneratedTrackingLinkResult
import org.json.JSONArray
import org.json.JSONObject

class GeneratedTrackingLinkResultRule : Rule<GeneratedTrackingLinkResult>() {
    override fun fromJson(json: JSONObject): GeneratedTrackingLinkResult {
        // A present data object goes to the registered info rule, and !! throws
        // NullPointerException if none is found. When data is absent, the when on
        // GeneratedTrackingLinkInfo::class takes its else branch and parses an empty object with
        // that same rule. If that rule is GeneratedTrackingLinkInfoRule, its getString calls throw
        // JSONException there.
        return GeneratedTrackingLinkResult(
            data = json.optJSONObject(keyOf("data"))?.let {
                (Parser.findContext(GeneratedTrackingLinkInfo::class.java)?.rule
                    ?.fromJson(it) as? GeneratedTrackingLinkInfo)!!
            } ?: when (GeneratedTrackingLinkInfo::class) {
                // Missing data falls back to a value parsed from an empty JSON object
                Map::class -> JSONTo.toMap(JSONObject("{}")) as GeneratedTrackingLinkInfo
                List::class -> (JSONTo.toArray(JSONArray("{}")) as? GeneratedTrackingLinkInfo)!!
                else -> (Parser.findContext(GeneratedTrackingLinkInfo::class.java)?.rule
                    ?.fromJson(JSONObject("{}")) as? GeneratedTrackingLinkInfo)!!
            }
        )
    }

    override fun toJson(result: GeneratedTrackingLinkResult): JSONObject {
        val json = createJSONObject()
        // result.data is passed to Parser.toJsonObject without a null check, so data is always
        // written as a nested object.
        json.put(keyOf("data"), Parser.toJsonObject(result.data))
        return json
    }
}
