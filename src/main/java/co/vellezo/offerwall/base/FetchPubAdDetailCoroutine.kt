/*
 * Fetches one ad's detail by campaign id, ad id and token, then publishes the result into the
 * detail view model's observable fields. On success it marks participation, stores the detail as
 * the history entry and publishes its navigation title. On failure it passes the error to
 * showError.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.detail.AOGDetailErrorMessageType
import co.vellezo.g.offerwall.model.entity.AOGPubAd

class FetchPubAdDetailCoroutine(
    private val viewModel: AdDetailViewModel,
    private val ad: AOGPubAd,
    private val token: String
) {

    suspend operator fun invoke() {
        viewModel.pubAdDetailRepository.getPubAdDetail(ad.campaignId, ad.adId, token)
            .onSuccess {
                // A successful call with a null body sets only the NOT_VISIBLE impression result
                // and leaves history and title unchanged.
                if (it == null) {
                    viewModel.impressionResult.value = ValueHolder(AOGDetailErrorMessageType.NOT_VISIBLE)
                    return@onSuccess
                }
                viewModel.participateResult.value = ValueHolder(Unit)
                viewModel.history.value = it
                viewModel.detail.value = it.viewAssets.navigationTitle
            }.onFailure {
                viewModel.showError(it)
            }
    }
}
