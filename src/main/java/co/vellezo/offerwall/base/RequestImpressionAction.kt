/*
 * Asks the tab view model's tracking repository to send impression tracking.
 */
package co.vellezo.offerwall.base

class RequestImpressionAction(
    private val viewModel: OfferwallTabViewModel,
) {

    suspend operator fun invoke() {
        viewModel.trackingRepository.requestImpressionTracking()
    }
}
