package co.ab180.airbridge.internal.collecting

import co.ab180.airbridge.common.AirbridgeTrackingBlocklist
import co.ab180.airbridge.internal.network.model.AppInfo
import co.ab180.airbridge.internal.network.model.DeviceInfo

/**
 * Supplies device, app and tracking data as network model types.
 */
internal interface DeviceInfoSource {
    suspend fun collectDeviceInfo(
        hasFacebookLoginToken: Boolean,
        userAgentMap: Map<String, String>,
        deviceInfoMap: Map<String, Any>,
    ): DeviceInfo
    suspend fun fetchAppInfo(): AppInfo
    val userAgent: String
    suspend fun fetchDeviceToken(): String
    suspend fun fetchDeviceIdentifier(): String
    /**
     * Unlike the fetch methods, this is not suspending, so it can be called outside a coroutine.
     */
    fun refreshAdIdInfo()
    suspend fun fetchTrackingState(shouldIgnoreVerification: Boolean): EventBodyPart

    fun allowTrackingItem(item: AirbridgeTrackingBlocklist)

    fun blockTrackingItem(item: AirbridgeTrackingBlocklist)
}
