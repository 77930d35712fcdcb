package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGPubAd

/**
 * Keeper of only completed pub ads.
 */
private object CompletedPubAdFilter : (AOGPubAd) -> Boolean {

    override fun invoke(ad: AOGPubAd): Boolean {
        return ad.isCompleted
    }
}
