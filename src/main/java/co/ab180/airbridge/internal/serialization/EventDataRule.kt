/*
 * Converts EventData to and from a JSONObject one field at a time, using the same keyOf-mapped key
 * for each field in both directions. The three nested objects (meta install referrer data, install
 * referrer data and goal data) are not parsed here. On the way in they go to the rule Parser finds
 * for their class, and on the way out to Parser.toJsonObject. Those rules must therefore be
 * registered with Parser before an EventData holding them is read.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.extension.optNullableBoolean
import co.ab180.airbridge.core.common.extension.optNullableLong
import co.ab180.airbridge.core.common.extension.optNullableString
import co.ab180.airbridge.core.common.parser.Parser
import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.model.EventData
import co.ab180.airbridge.internal.network.model.GoalData
import co.ab180.airbridge.internal.network.model.InstallReferrerData
import co.ab180.airbridge.internal.network.model.MetaInstallReferrerData
import org.json.JSONObject

internal class EventDataRule : Rule<EventData>() {
    /**
     * sessionId, sessionStartTimestamp and sessionTimeoutMillis never fail when missing, because
     * optString yields an empty string and optLong yields 0. Each nested object is parsed only
     * when its key holds a JSON object. If Parser has no context for that class, or its rule
     * returns another type, the as? cast gives null and !! throws NullPointerException, which
     * aborts the whole parse.
     */
    override fun fromJson(json: JSONObject): EventData = EventData(
        sessionId = json.optString(keyOf("sessionId")),
        sessionStartTimestamp = json.optLong(keyOf("sessionStartTimestamp")),
        sessionTimeoutMillis = json.optLong(keyOf("sessionTimeoutMillis")),
        triggeredBy = json.optNullableString(keyOf("triggeredBy")),
        deeplink = json.optNullableString(keyOf("deeplink")),
        isUniversalTrackingLink = json.optNullableBoolean(keyOf("isUniversalTrackingLink")),
        installTimestamp = json.optNullableLong(keyOf("installTimestamp")),
        installBeginTimestamp = json.optNullableLong(keyOf("installBeginTimestamp")),
        referrer = json.optNullableString(keyOf("referrer")),
        googleReferrer = json.optNullableString(keyOf("googleReferrer")),
        referrerClickTimestamp = json.optNullableLong(keyOf("referrerClickTimestamp")),
        pushToken = json.optNullableString(keyOf("pushToken")),
        metaInstallReferrerData = json.optJSONObject(keyOf("metaInstallReferrerData"))?.let {
            (Parser.findContext(MetaInstallReferrerData::class.java)?.rule?.fromJson(it) as? MetaInstallReferrerData)!!
        },
        installReferrerData = json.optJSONObject(keyOf("installReferrerData"))?.let {
            (Parser.findContext(InstallReferrerData::class.java)?.rule?.fromJson(it) as? InstallReferrerData)!!
        },
        appMarketIdentifier = json.optNullableString(keyOf("appMarketIdentifier")),
        appStorePackageName = json.optNullableString(keyOf("appStorePackageName")),
        goalData = json.optJSONObject(keyOf("goalData"))?.let {
            (Parser.findContext(GoalData::class.java)?.rule?.fromJson(it) as? GoalData)!!
        },
        installEventTimestamp = json.optNullableLong(keyOf("installEventTimestamp")),
        previousEventTimestamp = json.optNullableLong(keyOf("previousEventTimestamp")),
        previousSameCategoryEventTimestamp = json.optNullableLong(keyOf("previousSameCategoryEventTimestamp")),
        previousUserIDUpdatedTimestamp = json.optNullableLong(keyOf("previousUserIDUpdatedTimestamp"))
    )

    /**
     * Writes the fields in the same order fromJson reads them, into the object createJSONObject
     * supplies.
     */
    override fun toJson(data: EventData): JSONObject {
        val json = createJSONObject()
        json.put(keyOf("sessionId"), data.sessionId)
        json.put(keyOf("sessionStartTimestamp"), data.sessionStartTimestamp)
        json.put(keyOf("sessionTimeoutMillis"), data.sessionTimeoutMillis)
        // org.json put removes the key when the value is null, so a null triggeredBy, and any
        // other nullable field below that is null, is left out of the output rather than written
        // as JSON null.
        json.put(keyOf("triggeredBy"), data.triggeredBy)
        json.put(keyOf("deeplink"), data.deeplink)
        json.put(keyOf("isUniversalTrackingLink"), data.isUniversalTrackingLink)
        json.put(keyOf("installTimestamp"), data.installTimestamp)
        json.put(keyOf("installBeginTimestamp"), data.installBeginTimestamp)
        json.put(keyOf("referrer"), data.referrer)
        json.put(keyOf("googleReferrer"), data.googleReferrer)
        json.put(keyOf("referrerClickTimestamp"), data.referrerClickTimestamp)
        json.put(keyOf("pushToken"), data.pushToken)
        // The safe call skips Parser.toJsonObject for a null nested object, and the null put then
        // omits the key. fromJson's optJSONObject therefore finds nothing, and the let leaves that
        // field null.
        json.put(keyOf("metaInstallReferrerData"), data.metaInstallReferrerData?.let { Parser.toJsonObject(it) })
        json.put(keyOf("installReferrerData"), data.installReferrerData?.let { Parser.toJsonObject(it) })
        json.put(keyOf("appMarketIdentifier"), data.appMarketIdentifier)
        json.put(keyOf("appStorePackageName"), data.appStorePackageName)
        json.put(keyOf("goalData"), data.goalData?.let { Parser.toJsonObject(it) })
        json.put(keyOf("installEventTimestamp"), data.installEventTimestamp)
        json.put(keyOf("previousEventTimestamp"), data.previousEventTimestamp)
        json.put(keyOf("previousSameCategoryEventTimestamp"), data.previousSameCategoryEventTimestamp)
        json.put(keyOf("previousUserIDUpdatedTimestamp"), data.previousUserIDUpdatedTimestamp)
        return json
    }
}
