/*
 * Declares suspending accessors for device info, app info, user agent, identifier hash and the
 * install-referrer event part. It also declares non-suspending calls that refresh ad-ID info and
 * allow or block individual AirbridgeTrackingBlocklist items.
 */
package co.ab180.airbridge.internal.collecting

import co.ab180.airbridge.common.AirbridgeTrackingBlocklist
import co.ab180.airbridge.internal.network.model.AppInfo
import co.ab180.airbridge.internal.network.model.DeviceInfo

internal interface DeviceInfoSource {
    suspend fun getIdentifierHash(): String

    suspend fun collectDeviceInfo(
        includeLocation: Boolean,
        identifierMap: Map<String, String>,
        extraMap: Map<String, Any>,
    ): DeviceInfo

    suspend fun collectInstallReferrer(collect: Boolean): EventBodyPart

    fun getSdkKey(): String

    suspend fun getAppInfo(): AppInfo

    suspend fun getUserAgent(): String

    fun refreshAdIdInfo()

    fun allowTrackingItem(item: AirbridgeTrackingBlocklist)

    fun blockTrackingItem(item: AirbridgeTrackingBlocklist)
}
