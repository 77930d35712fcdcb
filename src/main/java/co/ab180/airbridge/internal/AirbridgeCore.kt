/*
 * Declares the core operations for internal use: blocklist toggles, device and user alias and
 * identity setters, timestamp bookkeeping, and suspending calls that return strings, link results
 * or DeferredDeeplink values. Suspending members must be called from a coroutine.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.common.AirbridgeTrackingBlocklist
import co.ab180.airbridge.common.AirbridgeTrackingLink
import co.ab180.airbridge.internal.network.response.TrackingLinkResult
import co.ab180.airbridge.internal.tracking.DeferredDeeplink
import co.ab180.airbridge.internal.tracking.EventSeed

internal interface AirbridgeCore {
    val sdkVersion: String

    suspend fun flush()

    /**
     * Omitting nowMillis uses the current wall-clock milliseconds.
     */
    fun updateEventTransmitIntervalTimestamp(nowMillis: Long = System.currentTimeMillis()): Long

    fun updateBackgroundedTimestamp(nowMillis: Long = System.currentTimeMillis()): Long

    fun isExpired(expirationPeriod: Long): Boolean

    fun blockTrackingItem(item: AirbridgeTrackingBlocklist)

    fun allowTrackingItem(item: AirbridgeTrackingBlocklist)

    fun setDeviceAlias(key: String, value: String)

    fun removeDeviceAlias(key: String)

    fun clearDeviceAlias()

    fun setUserID(id: String)

    fun setUserEmail(email: String)

    fun setUserPhone(phone: String)

    fun setUserAlias(key: String, value: String)

    /**
     * attributeValue is typed Any, so any non-null value may be passed.
     */
    fun setUserAttribute(attributeKey: String, attributeValue: Any)

    fun clearUserAlias()

    fun clearUserAttributes()

    fun clearUser()

    /**
     * value defaults to null, so firstOpen() can be called with no argument.
     */
    fun firstOpen(value: Boolean? = null): Boolean

    fun refreshAdIdInfo()

    suspend fun loadUserInfo(): DeferredDeeplink

    suspend fun fetchDeviceToken(payload: EventSeed): String

    suspend fun fetchUserId(): String

    fun getDeviceInfo(): DeferredDeeplink

    fun setTimestamp(timestamp: Long)

    /**
     * The task is a suspending lambda, so it may call this interface's suspending members.
     */
    suspend fun executeTask(task: suspend () -> Unit)

    suspend fun resolveTrackingLink(deeplink: String, debugKey: String?): TrackingLinkResult

    suspend fun createTrackingLink(trackingLink: String, userPayload: Map<String, Any>?): AirbridgeTrackingLink?

    suspend fun fetchAlias(aliasKey: String): String?

    suspend fun sendUserAttributes(payload: List<Pair<String, DeferredDeeplink>?>): String?
}
