/*
 * Module-internal, deprecated holder for a referrer with its pid and its click and install-begin
 * times in seconds; Kotlin code that uses it gets a deprecation warning.
 */
package co.ab180.airbridge.core.collecting.installreferrer.dto

@Deprecated("no longer supported")
internal data class OneStoreReferrerInfoDto(
    val pid: String,
    val referrer: String,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long
)
