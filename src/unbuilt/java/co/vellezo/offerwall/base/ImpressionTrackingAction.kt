package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.model.entity.AOGPubAd

class ImpressionTrackingAction(
    private val viewModel: OfferwallTabViewModel,
    private val ad: AOGPubAd,
    private val from: String,
) {

    suspend operator fun invoke() {
        val isAdded = viewModel.trackingRepository.addImpressionItem(
            campaignId = ad.campaignId,
            adId = ad.adId,
            tabSlug = from,
        )
        if (isAdded) {
            viewModel.progressVisible.value = ValueHolder(from to ad)
        }
    }
}
