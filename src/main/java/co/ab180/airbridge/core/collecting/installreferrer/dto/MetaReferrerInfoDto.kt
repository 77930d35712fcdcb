/*
 * Every field is nullable and defaults to null, so an instance can carry only referrer data, only
 * an error string, or nothing.
 */
package co.ab180.airbridge.core.collecting.installreferrer.dto

data class MetaReferrerInfoDto(
    val referrer: String? = null,
    val actualTimestampSeconds: Long? = null,
    val isCT: Int? = null,
    val error: String? = null
)
