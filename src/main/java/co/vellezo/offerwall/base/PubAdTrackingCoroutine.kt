/*
 * Brings the detail screen's ad up to date, refreshes its status, then sends a detail tracking
 * request only once. If there is no cached ad, it calls loadAd. It also calls loadAd when the
 * cached ad has no participate info and is either in progress or in status mode. Otherwise it
 * republishes the cached ad and its title.
 */
package co.vellezo.offerwall.base

class PubAdTrackingCoroutine(private val viewModel: AdDetailViewModel) {

    suspend operator fun invoke() {
        val currentPubAd = viewModel.pubAd
        if (currentPubAd == null) {
            viewModel.loadAd(viewModel.from)
        } else {
            val isPreParticipate = currentPubAd.isInProgress && currentPubAd.participateInfo == null
            val isUnknown = viewModel.isStatus && currentPubAd.participateInfo == null

            if (isPreParticipate || isUnknown) {
                viewModel.loadAd(viewModel.from)
            } else {
                viewModel.history.value = currentPubAd
                viewModel.detail.value = currentPubAd.viewAssets.navigationTitle
            }
        }
        // Runs on every branch, after either the load or the republish.
        viewModel.refreshStatus()

        // Reads pubAd again after the steps above; if it is still null, no tracking is sent.
        viewModel.pubAd?.let {
            // A missing flag counts as false, and the flag is set to true before the request, so a
            // repeat call with the same saved state skips tracking.
            val isTracking = viewModel.savedStateHandle.get<Boolean>("isTracking") ?: false
            if (isTracking.not()) {
                viewModel.savedStateHandle["isTracking"] = true
                viewModel.trackingRepository.requestPubAdDetailTracking(
                    campaignId = it.campaignId,
                    adId = it.adId,
                    tab = viewModel.sessionTabSlug.orEmpty(),
                    from = viewModel.from
                )
            }
        }
    }
}
