/*
 * Callback that stores a pub ad on the detail activity and then runs afterSetPubAd with the same
 * ad, in that order.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.base.ui.detail.AOGDetailActivity

internal class SetPubAdLambda(
        private val activity: AOGDetailActivity
): (AOGPubAd) -> Unit {

    override fun invoke(pubAd: AOGPubAd) {
        activity.setPubAd(pubAd)
        activity.afterSetPubAd(pubAd)
    }
}
