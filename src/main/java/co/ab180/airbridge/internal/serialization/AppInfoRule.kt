/*
 * Converts AppInfo to and from a JSON object with three string fields, version, versionCode and
 * packageName, each stored under the name key() gives.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.model.AppInfo
import org.json.JSONObject

internal class AppInfoRule : Rule<AppInfo>() {
    override fun toJson(src: AppInfo): JSONObject = createJSONObject().apply {
        put(key("version"), src.version)
        put(key("versionCode"), src.versionCode)
        put(key("packageName"), src.packageName)
    }

    /**
     * optString turns a missing field into an empty string, so parsing never yields null for these
     * three fields.
     */
    override fun fromJson(json: JSONObject): AppInfo = AppInfo(
        version = json.optString(key("version")),
        versionCode = json.optString(key("versionCode")),
        packageName = json.optString(key("packageName"))
    )
}
