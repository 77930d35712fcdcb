/*
 * Parameters identifying a participation in a campaign set; store and adId may be null.
 */
package co.vellezo.g.offerwall.core.data.dto

data class ParticipateRequest(
    val nUid: String,
    val store: String?,
    val campaignSetId: Long,
    val adId: Long?
)
