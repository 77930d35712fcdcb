package co.vellezo.offerwall.base

private suspend fun loadPubAppAssets(viewModel: TabViewModel2) {
    viewModel.pubAppAssetsRepository.getPubAppAssets().getOrNull()?.let {
        viewModel.selectedTabLiveData.value = it
    }
}
