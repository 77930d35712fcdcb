package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGPubAd

/**
 * Keeper of only attendable pub ads.
 */
private object AttendablePubAdFilter : (AOGPubAd) -> Boolean {

    override fun invoke(pubAd: AOGPubAd): Boolean {
        return pubAd.isAttendable
    }
}
