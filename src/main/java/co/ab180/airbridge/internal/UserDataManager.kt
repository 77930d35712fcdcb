/*
 * Declares the operations one SDK instance exposes over its user and device state: tracking block
 * list items, device and user aliases, user attributes and identifiers, session timing and install
 * information, plus suspend calls that return tracking links, device info, a session id and the
 * result of posting events. The initializer binds it under the instance-name qualifier through
 * LinkModuleFactory, so each instance name has its own registration.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.common.AirbridgeTrackingBlocklist
import co.ab180.airbridge.common.AirbridgeTrackingLink
import co.ab180.airbridge.internal.model.DeferredDeeplink
import co.ab180.airbridge.internal.model.EventSeed
import co.ab180.airbridge.internal.network.response.TrackingLinkResult

public interface UserDataManager {
    public fun allowTrackingItem(item: AirbridgeTrackingBlocklist)

    public fun blockTrackingItem(item: AirbridgeTrackingBlocklist)

    public fun clearDeviceAlias()

    public fun clearUser()

    public fun clearUserAlias()

    public fun clearUserAttributes()

    public fun firstOpen(firstInstall: Boolean? = null): Boolean

    public fun getInstallInfo(): DeferredDeeplink?

    public fun getUserAgent(): String

    public fun isSessionExpired(sessionTimeout: Long): Boolean

    public fun refreshAdIdInfo()

    /**
     * resetSession and several members below are suspend functions, so they can only be called
     * from a coroutine or another suspend function.
     */
    public suspend fun resetSession()

    public fun removeDeviceAlias(key: String)

    public fun setDeviceAlias(
        key: String,
        value: String,
    )

    public fun setSessionTimeout(sessionTimeout: Long)

    public fun setUserAlias(
        key: String,
        value: String?,
    )

    public fun setUserAttribute(key: String, value: Any?)

    public fun setUserEmail(email: String?)

    public fun setUserID(id: String?)

    public fun setUserPhone(phone: String?)

    /**
     * Omitting timestamp evaluates System.currentTimeMillis() at each call, and overriding
     * implementations cannot declare a different default.
     */
    public fun updateBackgroundedTimestamp(timestamp: Long = System.currentTimeMillis()): Long

    public fun updateEventTransmitIntervalTimestamp(timestamp: Long = System.currentTimeMillis()): Long

    /**
     * This suspend variant sits beside the non-suspend getInstallInfo; both return a nullable
     * DeferredDeeplink, so callers must handle null either way.
     */
    public suspend fun loadInstallInfo(): DeferredDeeplink?

    public suspend fun fetchDeviceInfo(
        eventSeed: EventSeed,
    ): String?

    public suspend fun createTrackingLink(
        appName: String,
        channel: String,
    ): TrackingLinkResult

    public suspend fun generateTrackingLink(
        channel: String,
        queryParams: Map<String, Any>,
    ): AirbridgeTrackingLink

    public suspend fun fetchValue(channel: String): String?

    public suspend fun fetchSessionId(): String?

    public suspend fun postEvents(eventSeeds: List<Pair<String, DeferredDeeplink>>): String

    public suspend fun subscribeAttributes(consumer: (Map<String, String>) -> Unit)
}
