/*
 * Converts GoalData, an optional category plus semantic and custom attribute maps, to and from
 * JSON. optMap turns nested objects into maps when reading, and toJSONObject turns the maps back
 * into objects when writing.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.extension.optMap
import co.ab180.airbridge.core.common.extension.optNullableString
import co.ab180.airbridge.core.common.extension.toJSONObject
import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.model.GoalData
import org.json.JSONObject

class GoalDataRule : Rule<GoalData>() {
    override fun fromJson(json: JSONObject): GoalData {
        return GoalData(
            category = json.optNullableString(keyOf("category")),
            semanticAttributes = json.optMap(keyOf("semanticAttributes")),
            customAttributes = json.optMap(keyOf("customAttributes"))
        )
    }

    override fun toJson(data: GoalData): JSONObject {
        val json = createJSONObject()
        json.put(keyOf("category"), data.category)
        // A null map skips toJSONObject, and the null put then leaves the key out of the output.
        json.put(keyOf("semanticAttributes"), data.semanticAttributes?.toJSONObject())
        json.put(keyOf("customAttributes"), data.customAttributes?.toJSONObject())
        return json
    }
}
