/*
 * Keeps only the AOGPubAd items from the mixed list and sets them on pubAdsLiveData; runCatching
 * silently drops any failure.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.model.entity.AOGPubAd

internal fun filterPubAds(viewModel: TabViewModel, ads: List<Any>) {
    runCatching {
        viewModel.pubAdsLiveData.value = ads.mapNotNull {
            it.takeIf { it is AOGPubAd }?.let { it as AOGPubAd }
        }
    }
}
