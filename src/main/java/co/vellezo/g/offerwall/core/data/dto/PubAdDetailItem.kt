/*
 * Points to one ad by campaign and ad id, with an optional tab and a required source string.
 */
package co.vellezo.g.offerwall.core.data.dto

data class PubAdDetailItem(
    val campaignId: Long,
    val adId: Long,
    val tab: String?,
    val from: String
)
