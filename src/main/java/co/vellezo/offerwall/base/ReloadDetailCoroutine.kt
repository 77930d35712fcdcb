/*
 * Reloads the ad detail through loadAd, passing the RELOAD origin instead of the view model's own
 * from value.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.detail.AOGDetailFrom

class ReloadDetailCoroutine(
    private val viewModel: AdDetailViewModel
) {
    suspend operator fun invoke() = viewModel.loadAd(AOGDetailFrom.RELOAD.from)
}
