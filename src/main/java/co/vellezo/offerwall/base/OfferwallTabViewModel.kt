/*
 * View model behind the offerwall tabs, holding LiveData that the screen observes for tabs,
 * sections, footer, progress, errors and events. Loading tabs, queuing impressions and sending
 * them are handed to action objects constructed with this view model and then invoked. Footer
 * assets are fetched once, when the view model is created, and tabInfoList is read to tell whether
 * any ad is still in progress.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.vellezo.g.offerwall.base.ui.base.AOGBaseViewModel
import co.vellezo.offerwall.core.VellezoGlobalCore
import unnamed.ContentState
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
    val tabInfoList = MutableLiveData<List<AOGTabInfo>>()
    val sectionsState = MutableLiveData<ContentState>()
    val footerAssets = MutableLiveData<AOGPubAppAssets>()
    val progressVisible = MutableLiveData<ContentState>()
    val networkError = MutableLiveData<ContentState>()
    val tabSelection = MutableLiveData<ContentState>()
    val dialogEvent = MutableLiveData<ValueHolder<Unit>>()
    val errorEvent = MutableLiveData<ContentState>()

    /**
     * Runs in viewModelScope, so the fetch is cancelled with the view model; a failed result
     * leaves footerAssets unset.
     */
    init {
        viewModelScope.launch {
            pubAppAssetsRepository.getPubAppAssets()
                .onSuccess { footerAssets.value = it }
        }
    }

    /** Loads the tabs with their ads; the outcome goes to sectionsState. */
    suspend fun loadTabs() = FetchTabInfoAction(this)()

    /** Queues the impression of an ad shown in the tab; a new one is reported through progressVisible. */
    suspend fun addImpression(pubAd: AOGPubAd, tabSlug: String) = ImpressionTrackingAction(this, pubAd, tabSlug)()

    /** Sends the queued impressions. */
    suspend fun onStopTask() = RequestImpressionAction(this)()

    /**
     * True when any tab holds an ad marked in progress; filterIsInstance skips non-ad items such
     * as sections, and a tab list not yet loaded gives false.
     */
    fun hasInProgressAd(): Boolean = tabInfoList.value?.any {
        it.pubAds.filterIsInstance<AOGPubAd>().any { it.isInProgress }
    } ?: false

    companion object {
        // Name of the first section in the tab whose type matches the ad's layout type.
        @JvmStatic
        fun findSectionName(tabInfo: AOGTabInfo, pubAd: AOGPubAd): String =
            when (pubAd.pubAdType) {
                // Example: a LIST ad looks for the first LIST section in the tab; if none exists
                // the name is "None", and an ad of any other type matches only an UNKNOWN-type
                // section.
                PubAdType.FEED -> AOGSectionType.FEED
                PubAdType.LIST -> AOGSectionType.LIST
                else -> AOGSectionType.UNKNOWN
            }.let { section ->
                tabInfo.pubAds.filterIsInstance<PubAds>()
                    .firstOrNull { it is AOGSection && it.type == section } as? AOGSection
            }?.name ?: "None"
    }
}
