/*
 * Loads pub ads from the repository, unwrapping its result with getOrThrow so failures propagate.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGPubAd

internal suspend fun loadPubAds(repository: PubAdsRepository): List<AOGPubAd> {
    val ads = repository.getPubAds().getOrThrow()
    return ads
}
