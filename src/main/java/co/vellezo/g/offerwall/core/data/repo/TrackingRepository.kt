/*
 * Defines suspend tracking calls: impression tracking for a given list or with no argument, adding
 * an impression item by campaign, ad and tab, and ad-detail tracking with a from value.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGImpressionItem

interface TrackingRepository {
    suspend fun requestImpressionTracking(impressionItems: List<AOGImpressionItem>)

    suspend fun requestImpressionTracking()

    suspend fun addImpressionItem(campaignId: Long, adId: Long, tab: String): Boolean

    suspend fun requestPubAdDetailTracking(campaignId: Long, adId: Long, tab: String, from: String)
}
