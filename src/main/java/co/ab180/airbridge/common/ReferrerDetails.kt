/*
 * Groups an install referrer string with click and install-begin times, both in seconds.
 */
package co.ab180.airbridge.common

data class ReferrerDetails(
    val installReferrer: String,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long
)
