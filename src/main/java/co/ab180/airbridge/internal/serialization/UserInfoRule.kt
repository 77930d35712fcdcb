/*
 * Converts user identity data to and from JSON: id, email and phone strings, alias and attribute
 * maps stored as nested objects, and the hashEnabled flag. The flag records whether toUserInfo
 * hashed email and phone before they were stored here.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.extension.optMap
import co.ab180.airbridge.core.common.extension.optNullableBoolean
import co.ab180.airbridge.core.common.extension.optNullableString
import co.ab180.airbridge.core.common.extension.toJSONObject
import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.model.UserInfo
import org.json.JSONObject

internal class UserInfoRule : Rule<UserInfo>() {
    override fun toJson(src: UserInfo): JSONObject = createJSONObject().apply {
        put(key("id"), src.id)
        put(key("email"), src.email)
        put(key("phone"), src.phone)
        // Maps become nested JSON objects only when present; a null map reaches put as null and
        // the key is dropped.
        put(key("alias"), src.alias?.toJSONObject())
        put(key("attributes"), src.attributes?.toJSONObject())
        put(key("hashEnabled"), src.hashEnabled)
    }

    /**
     * The alias cast checks only that optMap returned a Map. Generic element types are erased, so
     * non-string values are not rejected here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(json: JSONObject): UserInfo = UserInfo(
        json.optNullableString(key("id")),
        json.optNullableString(key("email")),
        json.optNullableString(key("phone")),
        json.optMap(key("alias")) as? Map<String, String>,
        json.optMap(key("attributes")),
        json.optNullableBoolean(key("hashEnabled"))
    )
}
