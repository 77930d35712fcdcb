/*
 * Tracking payload in which every field is nullable and may be absent.
 */
package co.vellezo.g.offerwall.core.data.dto

data class TrackingRequest(
    val store: String?,

    val nUid: String?,

    val impressions: List<ImpressionItem>?,

    val adDetail: PubAdDetailItem?,
)
