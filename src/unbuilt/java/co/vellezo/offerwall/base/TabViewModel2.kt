package co.vellezo.offerwall.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.vellezo.g.offerwall.base.ui.base.AOGBaseViewModel
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepository
import co.vellezo.g.offerwall.core.data.repo.TabInfoRepository
import co.vellezo.g.offerwall.model.entity.AOGTabInfo
import co.vellezo.g.offerwall.model.entity.PubAds
import kotlinx.coroutines.launch

internal class TabViewModel2(
    private val tabInfoRepository: TabInfoRepository,
    val pubAppAssetsRepository: PubAppAssetsRepository
): AOGBaseViewModel() {

    /* LiveData Dependencies */
    private val _tabInfosLiveData = MutableLiveData<List<AOGTabInfo>>()
    val tabInfosLiveData: LiveData<List<AOGTabInfo>> get() = _tabInfosLiveData

    private val _loadingLiveData = MutableLiveData<Boolean>()

    private val _errorLiveData = MutableLiveData<String>()

    private val _pubAdsLiveData = MutableLiveData<List<PubAds>>()
    val pubAdsLiveData: LiveData<List<PubAds>> get() = _pubAdsLiveData

    private val _selectedTabLiveData = MutableLiveData<Int>()
    val selectedTabLiveData: LiveData<Int> get() = _selectedTabLiveData

    init {
        viewModelScope.launch { InitialLoadCoroutine(this@TabViewModel2) }
    }
}
