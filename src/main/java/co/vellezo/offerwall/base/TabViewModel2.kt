package co.vellezo.offerwall.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.vellezo.g.offerwall.base.ui.base.AOGBaseViewModel
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepository
import co.vellezo.g.offerwall.core.data.repo.TabInfoRepository
import co.vellezo.g.offerwall.model.entity.AOGPubAppAssets
import co.vellezo.g.offerwall.model.entity.AOGTabInfo
import co.vellezo.g.offerwall.model.entity.PubAds
import kotlinx.coroutines.launch

internal class TabViewModel2(
    val tabInfoRepository: TabInfoRepository,
    val pubAppAssetsRepository: PubAppAssetsRepository
): AOGBaseViewModel() {

    /* LiveData Dependencies */
    val tabInfosLiveData = MutableLiveData<List<AOGTabInfo>>()

    /** Set when the tabs loaded, which clears a shown network error. */
    val loadingLiveData = MutableLiveData<ValueHolder<Unit>>()

    /** Set when the tabs failed to load. */
    val errorLiveData = MutableLiveData<ValueHolder<Unit>>()

    val progressLiveData = MutableLiveData<Boolean>()

    private val _pubAdsLiveData = MutableLiveData<List<PubAds>>()
    val pubAdsLiveData: LiveData<List<PubAds>> get() = _pubAdsLiveData

    /** The pub app's assets, for the footer. */
    val selectedTabLiveData = MutableLiveData<AOGPubAppAssets>()

    init {
        viewModelScope.launch { loadPubAppAssets(this@TabViewModel2) }
    }

    suspend fun loadTabsInfo() = loadStatusTabs(this)
}
