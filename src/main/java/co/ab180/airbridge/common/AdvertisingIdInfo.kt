/*
 * Holds an advertising ID together with whether limit-ad-tracking is enabled.
 */
package co.ab180.airbridge.common

data class AdvertisingIdInfo(
    val id: String,
    val isLimitAdTrackingEnabled: Boolean
)
