/*
 * Adapts the detail screen's participate step into a plain function value that passes the chosen
 * AOGPubAd to the activity's afterParticipate.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.detail.AOGDetailActivity
import co.vellezo.g.offerwall.model.entity.AOGPubAd

class DetailParticipateAction(
    private val activity: AOGDetailActivity
) : (AOGPubAd) -> Unit {

    override fun invoke(it: AOGPubAd) {
        with(activity) {
            afterParticipate(it)
        }
    }
}
