package co.vellezo.offerwall.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.vellezo.g.offerwall.base.ui.base.AOGBaseViewModel
import co.vellezo.offerwall.core.VellezoGlobalCore
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepository
import co.vellezo.g.offerwall.core.data.repo.TabInfoRepository
import co.vellezo.g.offerwall.core.data.repo.TrackingRepository
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.entity.AOGPubAppAssets
import co.vellezo.g.offerwall.model.entity.AOGSection
import co.vellezo.g.offerwall.model.entity.AOGTabInfo
import co.vellezo.g.offerwall.model.entity.PubAdType
import co.vellezo.g.offerwall.model.entity.PubAds
import co.vellezo.g.offerwall.model.enums.AOGSectionType
import kotlinx.coroutines.launch

class OfferwallTabViewModel(
    val tabInfoRepository: TabInfoRepository,
    val trackingRepository: TrackingRepository,
    val pubAppAssetsRepository: PubAppAssetsRepository,
    val vellezoGlobalCore: VellezoGlobalCore,
) : AOGBaseViewModel() {
    val tabInfoList = MutableLiveData<List<AOGTabInfo>?>()
    val sectionsState = MutableLiveData<List<PubAds>?>()
    val footerAssets = MutableLiveData<AOGPubAppAssets?>()
    val progressVisible = MutableLiveData<Boolean>()
    val networkError = MutableLiveData<Unit?>()
    val tabSelection = MutableLiveData<Unit?>()
    val dialogEvent = MutableLiveData<Notice?>()
    val errorEvent = MutableLiveData<Throwable?>()

    init {
        viewModelScope.launch {
            vellezoGlobalCore.run { trackingRepository.trackAdOfferwallDidOpen() }

            val key = ""
            runCatching { pubAppAssetsRepository.getAssets(key) }
                .onSuccess { footerAssets.value = it }
                .onFailure { errorEvent.value = it }
        }
    }

    fun hasInProgressAd(): Boolean = tabInfoList.value?.any {
        it.pubAds.filterIsInstance<AOGPubAd>().any { it.isInProgress }
    } ?: false

    companion object {
        // Name of the first section in the tab whose type matches the ad's layout type.
        @JvmStatic
        fun findSectionName(tabInfo: AOGTabInfo, pubAd: AOGPubAd): String =
            when (pubAd.pubAdType) {
                PubAdType.FEED -> AOGSectionType.FEED
                PubAdType.LIST -> AOGSectionType.LIST
                else -> AOGSectionType.UNKNOWN
            }.let { section ->
                tabInfo.pubAds.filterIsInstance<PubAds>()
                    .firstOrNull { it is AOGSection && it.type == section } as? AOGSection
            }?.name ?: "None"
    }
}
