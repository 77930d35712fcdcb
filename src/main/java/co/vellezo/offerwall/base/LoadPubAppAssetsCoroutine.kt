/*
 * Loads pub app assets into selectedTabLiveData; on failure getOrNull yields null and the LiveData
 * is left unchanged.
 */
package co.vellezo.offerwall.base

internal suspend fun loadPubAppAssets(viewModel: TabViewModel2) {
    viewModel.pubAppAssetsRepository.getPubAppAssets().getOrNull()?.let {
        viewModel.selectedTabLiveData.value = it
    }
}
