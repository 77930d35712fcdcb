package co.vellezo.offerwall.base

import co.vellezo.offerwall.common.log.AOLogger

class FetchTabInfoAction(
    private val viewModel: OfferwallTabViewModel,
) {

    suspend operator fun invoke() {
        viewModel.tabInfoRepository.getTabsInfo().onSuccess { tabInfo ->
            viewModel.footerAssets.value = ValueHolder(Unit)
            viewModel.tabInfoList.value = tabInfo
        }.onFailure { throwable ->
            AOLogger.e("List Error :" + throwable.message)
            viewModel.sectionsState.value = ValueHolder(Unit)
        }
    }
}
