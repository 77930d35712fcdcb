package co.ab180.airbridge.core.collecting.installreferrer.dto

internal data class HuaweiReferrerInfoDto(
    val referrer: String,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long
)
