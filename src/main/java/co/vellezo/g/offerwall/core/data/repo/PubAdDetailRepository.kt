/*
 * Contract for fetching one campaign's ad detail as a Result whose value may be null.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGPubAd

interface PubAdDetailRepository {
    suspend fun getPubAdDetail(campaignId: Long, adId: Long?, from: String?): Result<AOGPubAd?>
}
