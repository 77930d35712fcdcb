/*
 * Fetches tab info through the view model's repository. On success it stores the list and then
 * marks sectionsState as Success. On failure it logs the message and derives sectionsState from
 * the error.
 */
package co.vellezo.offerwall.base

import co.vellezo.offerwall.common.log.AOLogger
import unnamed.ContentState

class FetchTabInfoAction(
    private val viewModel: OfferwallTabViewModel,
) {

    suspend operator fun invoke() {
        viewModel.tabInfoRepository.getTabsInfo().onSuccess { tabInfo ->
            viewModel.tabInfoList.value = tabInfo
            viewModel.sectionsState.value = ContentState.Success()
        }.onFailure { throwable ->
            AOLogger.e("List Error :" + throwable.message)
            viewModel.sectionsState.value = ContentState.of(throwable)
        }
    }
}
