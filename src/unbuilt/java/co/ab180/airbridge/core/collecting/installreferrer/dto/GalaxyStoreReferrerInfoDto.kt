package co.ab180.airbridge.core.collecting.installreferrer.dto

internal data class GalaxyStoreReferrerInfoDto(
    val referrer: String,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long
)
