/*
 * Holds a Galaxy Store referrer string plus its click and install-begin times in seconds.
 */
package co.ab180.airbridge.core.collecting.installreferrer.dto

data class GalaxyStoreReferrerInfoDto(
    val referrer: String,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long
)
