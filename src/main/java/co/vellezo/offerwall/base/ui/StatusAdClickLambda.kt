/*
 * Click handler for ads in the status list. It first calls the fragment's openRequestSession and
 * then opens the ad's detail screen, tagged as coming from the status screen.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.ui.detail.AOGDetailFrom
import co.vellezo.g.offerwall.base.ui.status.StatusFragment
import co.vellezo.g.offerwall.model.entity.AOGPubAd

class StatusAdClickLambda(
    private val fragment: StatusFragment
) : Function1<AOGPubAd, Unit> {
    override fun invoke(ad: AOGPubAd) {
        fragment.openRequestSession()
        fragment.aogBaseActivity.showDetail(ad, AOGDetailFrom.STATUS.from, true)
    }
}
