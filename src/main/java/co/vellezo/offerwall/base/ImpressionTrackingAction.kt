/*
 * Records an impression of one ad for the given tab through the tracking repository.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.model.entity.AOGPubAd
import unnamed.ContentState

class ImpressionTrackingAction(
    private val viewModel: OfferwallTabViewModel,
    private val ad: AOGPubAd,
    private val from: String,
) {

    suspend operator fun invoke() {
        val isAdded = viewModel.trackingRepository.addImpressionItem(
            campaignId = ad.campaignId,
            adId = ad.adId,
            tab = from,
        )
        // Only when addImpressionItem returns true does progressVisible get a Success carrying the
        // tab and the ad.
        if (isAdded) {
            viewModel.progressVisible.value = ContentState.Success(ContentState.Request(from, ad))
        }
    }
}
