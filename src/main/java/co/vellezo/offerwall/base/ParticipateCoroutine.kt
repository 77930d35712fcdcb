/*
 * Asks the server to record participation in one pub ad and reports the outcome through the detail
 * view model. A completed or expired ad sends no request and only sets an impression result. On
 * success the code marks participation, passes the response to onParticipateSuccess and publishes
 * the ad as the tab result.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.detail.AOGDetailErrorMessageType
import co.vellezo.g.offerwall.model.entity.AOGPubAd

class ParticipateCoroutine(
    private val pubAd: AOGPubAd,
    private val viewModel: AdDetailViewModel
) {

    suspend operator fun invoke() {
        // Completion is checked before expiry, so an ad that is both completed and expired reports
        // ALREADY_DONE.
        if (pubAd.isCompleted) {
            viewModel.impressionResult.value = ValueHolder(AOGDetailErrorMessageType.ALREADY_DONE)
            return
        }

        if (pubAd.isExpired) {
            viewModel.impressionResult.value = ValueHolder(AOGDetailErrorMessageType.EXPIRED)
            return
        }

        viewModel.participateRepository.requestParticipate(
            campaignId = pubAd.campaignId,
            campaignSetId = pubAd.campaignSetId,
            adId = pubAd.adId
        ).onSuccess {
            viewModel.participateResult.value = ValueHolder(Unit)
            viewModel.onParticipateSuccess(it)
            viewModel.tabResult.value = ValueHolder(pubAd)
        }.onFailure {
            viewModel.showError(it)
        }
    }
}
