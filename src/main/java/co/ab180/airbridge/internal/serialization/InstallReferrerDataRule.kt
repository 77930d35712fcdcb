/*
 * Converts install referrer data to and from JSON. It holds three optional nested detail objects,
 * and each is handled by the rule the Parser has registered for that detail type. fromJson reads
 * each key, hands a present object to that type's rule and leaves the field null otherwise. toJson
 * does the reverse through Parser.toJsonObject, so a field left null on write comes back null on
 * read.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.parser.Parser
import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.model.GalaxyStoreReferrerDetails
import co.ab180.airbridge.internal.network.model.GoogleReferrerDetails
import co.ab180.airbridge.internal.network.model.HuaweiStoreReferrerDetails
import co.ab180.airbridge.internal.network.model.InstallReferrerData
import org.json.JSONObject

internal class InstallReferrerDataRule : Rule<InstallReferrerData>() {
    override fun fromJson(json: JSONObject): InstallReferrerData {
        // optJSONObject yields null both when the key is absent and when its value is not an
        // object, so a string stored under this key also gives a null field.
        val googleReferrerDetailsObject = json.optJSONObject(key("googleReferrerDetails"))
        // If no rule is registered for the type, or the rule returns some other type, the !!
        // throws NullPointerException and the whole parse fails rather than leaving this field
        // null.
        val googleReferrerDetails = if (googleReferrerDetailsObject != null) {
            (Parser.getContext(GoogleReferrerDetails::class.java)?.rule?.fromJson(googleReferrerDetailsObject)
                    as? GoogleReferrerDetails)!!
        } else {
            null
        }
        val huaweiStoreReferrerDetailsObject = json.optJSONObject(key("huaweiStoreReferrerDetails"))
        val huaweiStoreReferrerDetails = if (huaweiStoreReferrerDetailsObject != null) {
            (Parser.getContext(HuaweiStoreReferrerDetails::class.java)?.rule?.fromJson(huaweiStoreReferrerDetailsObject)
                    as? HuaweiStoreReferrerDetails)!!
        } else {
            null
        }
        val galaxyStoreReferrerDetailsObject = json.optJSONObject(key("galaxyStoreReferrerDetails"))
        val galaxyStoreReferrerDetails = if (galaxyStoreReferrerDetailsObject != null) {
            (Parser.getContext(GalaxyStoreReferrerDetails::class.java)?.rule?.fromJson(galaxyStoreReferrerDetailsObject)
                    as? GalaxyStoreReferrerDetails)!!
        } else {
            null
        }
        return InstallReferrerData(
            googleReferrerDetails = googleReferrerDetails,
            huaweiStoreReferrerDetails = huaweiStoreReferrerDetails,
            galaxyStoreReferrerDetails = galaxyStoreReferrerDetails
        )
    }

    override fun toJson(data: InstallReferrerData): JSONObject {
        val json = createJsonObject()
        // A null detail reaches put as null, which drops the key instead of writing a JSON null.
        json.put(key("googleReferrerDetails"), data.googleReferrerDetails?.let { Parser.toJsonObject(it) })
        json.put(key("huaweiStoreReferrerDetails"), data.huaweiStoreReferrerDetails?.let { Parser.toJsonObject(it) })
        json.put(key("galaxyStoreReferrerDetails"), data.galaxyStoreReferrerDetails?.let { Parser.toJsonObject(it) })
        return json
    }
}
