/*
 * Holds Google Play referrer data: the referrer string, click and install-begin times in seconds
 * as both client and server values, a Boolean instant parameter, and a nullable install version.
 */
package co.ab180.airbridge.core.collecting.installreferrer.dto

data class GoogleReferrerInfoDto(
    val referrer: String,
    val referrerClickTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val googlePlayInstantParam: Boolean,
    val installVersion: String?
)
