/*
 * Fetches all pub ad histories and publishes the entry whose campaign id matches, along with its
 * navigation title, to the detail view model. Every failure path ends in showError.
 */
package co.vellezo.offerwall.base

class FetchPubAdHistoryCoroutine(
    private val viewModel: AdDetailViewModel,
    private val campaignId: Long
) {

    suspend operator fun invoke() {
        // This outer runCatching catches the NoSuchElementException that first throws inside
        // onSuccess when no history has the campaign id.
        runCatching {
            viewModel.pubAdHistoryRepository.getPubAdHistories()
                .onSuccess { histories ->
                    val adHistory = histories.first { it.campaignId == campaignId }
                    viewModel.participateResult.value = ValueHolder(Unit)
                    viewModel.history.value = adHistory
                    viewModel.detail.value = adHistory.viewAssets.navigationTitle
                }.onFailure {
                    viewModel.showError(it)
                }
        }.onFailure {
            viewModel.showError(it)
        }
    }
}
