/*
 * Declares the contract for collecting app, device, tracking and identifier data. The fetch
 * methods suspend, while the instance-id getter, the ad-id refresh and the blocklist toggles are
 * ordinary calls.
 */
package co.ab180.airbridge.internal.scrapper

import co.ab180.airbridge.common.AirbridgeTrackingBlocklist
import co.ab180.airbridge.internal.network.model.AppInfo
import co.ab180.airbridge.internal.network.model.DeviceInfo

/**
 * InfoCollector interface for fetching device/app info.
 */
internal interface InfoCollector {
    suspend fun fetchAppInfo(): AppInfo
    /**
     * Both maps are nullable, so callers may leave out the headers or the signature parameters.
     */
    suspend fun fetchDeviceInfo(
        setTrackingDisabled: Boolean,
        appInfoHeaders: Map<String, String>?,
        sdkSignatureParams: Map<String, Any?>?
    ): DeviceInfo
    suspend fun fetchAppSetId(): String?
    suspend fun fetchDeviceId(): String
    suspend fun fetchTrackingStatus(setTrackingDisabled: Boolean): EventBodyPart
    fun getInstanceId(): String
    fun refreshAdIdInfo()
    fun allowTrackingItem(item: AirbridgeTrackingBlocklist)
    fun blockTrackingItem(item: AirbridgeTrackingBlocklist)
}
