/*
 * Loads the pub app assets. Success stores them in tabSelection and puts the offerwall name in
 * dialogEvent, while failure sets dialogEvent to null.
 */
package co.vellezo.offerwall.base

class FetchAssetsAction(
    private val viewModel: OfferwallTabViewModel,
) {

    suspend operator fun invoke() {
        val result = viewModel.pubAppAssetsRepository.getPubAppAssets()
        result.onSuccess {
            viewModel.tabSelection.value = it
            viewModel.dialogEvent.value = it.offerwallName
        }
        result.onFailure {
            viewModel.dialogEvent.value = null
        }
    }
}
