/*
 * Fetches status tab info. On success it signals loadingLiveData before publishing
 * tabInfosLiveData; on failure it logs and sends a ValueHolder event to errorLiveData.
 */
package co.vellezo.offerwall.base

import co.vellezo.offerwall.common.log.AOLogger

internal suspend fun loadStatusTabs(viewModel: TabViewModel2) {
    viewModel.tabInfoRepository.getStatusTabsInfo().onSuccess {
        viewModel.loadingLiveData.value = ValueHolder(Unit)
        viewModel.tabInfosLiveData.value = it
    }.onFailure {
        AOLogger.e("getStatusTabsInfo error: ${it.message}")
        viewModel.errorLiveData.value = ValueHolder(Unit)
    }
}
