/*
 * Maps a log entry's level, message and throwable text to and from JSON.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.extension.optNullableString
import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.body.LogInfo
import org.json.JSONObject

internal class LogInfoRule : Rule<LogInfo>() {
    override fun toJson(data: LogInfo): JSONObject {
        val json = createJsonObject()
        json.put(key("level"), data.level)
        json.put(key("message"), data.message)
        json.put(key("throwable"), data.throwable)
        return json
    }

    /**
     * A missing level or message reads back as an empty string, while throwable uses
     * optNullableString so its absence stays null; a null throwable passed to put by toJson leaves
     * the key out and so comes back as null.
     */
    override fun fromJson(json: JSONObject): LogInfo {
        return LogInfo(
            level = json.optString(key("level")),
            message = json.optString(key("message")),
            throwable = json.optNullableString(key("throwable")),
        )
    }
}
