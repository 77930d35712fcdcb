package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGPubAd

/**
 * Keeper of only expired pub ads.
 */
private object ExpiredPubAdFilter : (AOGPubAd) -> Boolean {

    override fun invoke(ad: AOGPubAd): Boolean {
        return ad.isExpired
    }
}
