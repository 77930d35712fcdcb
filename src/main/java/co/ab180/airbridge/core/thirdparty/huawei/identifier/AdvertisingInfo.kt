/*
 * Holds the advertising ID and limit-ad-tracking flag read from Huawei's service.
 */
package co.ab180.airbridge.core.thirdparty.huawei.identifier

internal data class AdvertisingInfo(
    val id: String,
    val limitAdTrackingEnabled: Boolean,
)
