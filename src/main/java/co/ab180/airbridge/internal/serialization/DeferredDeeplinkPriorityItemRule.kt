/*
 * Maps one deferred-deeplink priority entry to and from JSON: an app name with an optional
 * encrypted click timestamp and generated UUID. DeferredDeeplinkPriorityRule looks up the rule
 * registered for this type to parse each element of its apps array.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.extension.optNullableString
import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.model.DeferredDeeplinkPriorityItem
import org.json.JSONObject

internal class DeferredDeeplinkPriorityItemRule : Rule<DeferredDeeplinkPriorityItem>() {
    override fun toJson(src: DeferredDeeplinkPriorityItem): JSONObject = createJSONObject().apply {
        put(key("appName"), src.appName)
        // Absent values are written as JSONObject.NULL, so the key stays present with an explicit
        // null; a plain null would make org.json drop the key.
        put(key("encryptedClickTimestamp"), src.encryptedClickTimestamp ?: JSONObject.NULL)
        put(key("airbridgeGeneratedUUID"), src.airbridgeGeneratedUUID ?: JSONObject.NULL)
    }

    /**
     * Arguments are positional (app name, encrypted timestamp, UUID), the same order
     * toDeferredDeeplinkPriority passes them.
     */
    override fun fromJson(json: JSONObject): DeferredDeeplinkPriorityItem = DeferredDeeplinkPriorityItem(
        json.optNullableString(key("appName")),
        json.optNullableString(key("encryptedClickTimestamp")),
        json.optNullableString(key("airbridgeGeneratedUUID"))
    )
}
