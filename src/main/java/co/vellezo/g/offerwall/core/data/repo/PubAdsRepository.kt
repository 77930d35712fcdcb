/*
 * Declares fetching the publisher's ads as a Result, with force defaulting to false, plus two
 * clearing operations.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGPubAd

interface PubAdsRepository {
    suspend fun getPubAds(force: Boolean = false): Result<List<AOGPubAd>>
    fun clearParticipateInfo()
    fun clear()
}
