/*
 * Function object that forwards a URL to the detail activity's landing method.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.detail.AOGDetailActivity

internal class LandingRef(
        private val activity: AOGDetailActivity
): (String) -> Unit {

    override fun invoke(url: String) {
        activity.landing(url)
    }

}
