package co.vellezo.g.offerwall.base.ui.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.g.offerwall.base.ui.base.AOGBaseFragment
import co.vellezo.g.offerwall.base.ui.detail.AOGDetailFrom
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.entity.AOGSection
import co.vellezo.g.offerwall.model.entity.AOGTabInfo
import co.vellezo.g.offerwall.model.entity.PubAds
import kotlinx.coroutines.launch
import unnamed.AOGViewModelFactory
import unnamed.FirstImpressionObserver
import unnamed.ListActivityViewModel
import unnamed.ListViewModel
import unnamed.OneTimeEvent
import unnamed.SessionManager
import co.vellezo.offerwall.base.observeValue

abstract class AOGListFragment : AOGBaseFragment() {

    val vm: ListViewModel by viewModels { AOGViewModelFactory }
    private val activityVm: ListActivityViewModel by activityViewModels { AOGViewModelFactory }

    companion object {
        const val EXTRA_POSITION = "position"
        const val EXTRA_TAB_SLUG = "tabSlug"
    }

    abstract fun setPubAds(pubAds: List<PubAds>)

    /**
     * Impressions are dropped while the tab slug is null. The call runs in the activity view
     * model's scope, so it is not cancelled along with this fragment's view.
     */
    fun addImpression(pubAd: AOGPubAd) {
        getTabSlug()?.also {
            activityVm.viewModelScope.launch { activityVm.addImpression(pubAd, it) }
        }
    }

    /**
     * Does nothing without an adapter or without a LinearLayoutManager.
     */
    fun collectImpression(view: RecyclerView) {
        if (view.adapter == null) {
            return
        }
        val layoutManager = view.layoutManager as? LinearLayoutManager
        layoutManager?.also { manager ->
            val firstCompletelyVisibleItem = manager.T0()
            val lastCompletelyVisibleItem = manager.U0()
            // A value of -1 means no item is completely visible.
            if (firstCompletelyVisibleItem == -1) {
                return
            }
            if (firstCompletelyVisibleItem > lastCompletelyVisibleItem) {
                return
            }
            // getOrNull skips positions beyond the current list. Only AOGPubAd items are queued,
            // so sections are never counted.
            for (index in firstCompletelyVisibleItem..lastCompletelyVisibleItem) {
                vm.pubAds.value?.getOrNull(index)?.run {
                    if (this is AOGPubAd) {
                        vm.impressions.i(OneTimeEvent(this))
                    }
                }
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the work is cancelled once this fragment's lifecycle is
     * destroyed.
     */
    fun collectImpressionWithDelay(view: RecyclerView) {
        lifecycleScope.launch {
            collectImpression(view)
        }
    }

    fun RecyclerView.Adapter<*>.firstImpressionObserver(view: RecyclerView) {
        registerAdapterDataObserver(FirstImpressionObserver(this@AOGListFragment, this, view))
    }

    fun getTabInfoByTabSlug(tabSlug: String) = activityVm.tabsInfo.value?.firstOrNull {
        it.tab.slug == tabSlug
    }

    fun getTabSlug(): String? = vm.tabSlug

    fun getSectionNameByPubAd(tabInfo: AOGTabInfo, pubAd: AOGPubAd): String? {
        return activityVm.getSectionNameByPubAd(tabInfo, pubAd)
    }

    fun macro(input: String) = activityVm.assets.value?.macro(input) ?: input

    fun onItemClick(pubAd: AOGPubAd) {
        // Opens a request session for this tab before the detail screen is shown. onResume clears
        // it when the list comes back to the front.
        openRequestSession()
        aogBaseActivity.showDetail(
            pubAd = pubAd,
            from = AOGDetailFrom.AD_LIST.from,
            showMissionPopup = activityVm.hasInProgress()
        )
    }

    private fun openRequestSession() {
        SessionManager.store.openRequest(getTabSlug())
    }

    /**
     * The returns inside runCatching leave the whole function. With no list nothing happens. A
     * missing section or any thrown exception posts errorEvent, which makes the pager activity
     * reload its tabs.
     */
    fun sectionInProgressClick(section: AOGSection, isChecked: Boolean) {
        val result = runCatching {
            val pubAds = vm.pubAds.value ?: return
            val index = pubAds.indexOfFirst { it is AOGSection && it.slug == section.slug }
            if (index == -1) {
                vm.errorEvent.i(OneTimeEvent(Unit))
                return
            }

            // The index is found in the list before updateSectionItems and is applied by position
            // to that function's result.
            val resultList = ListViewModel.updateSectionItems(pubAds, section).mapIndexed { i, pubAd ->
                if (i == index) {
                    section.copy(isChecked = isChecked)
                } else {
                    pubAd
                }
            }
            vm.pubAds.i(resultList)
        }
        if (result.exceptionOrNull() != null) {
            vm.errorEvent.i(OneTimeEvent(Unit))
        }
    }

    override fun onResume() {
        super.onResume()
        SessionManager.store.clearSession()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When tabs reload, this fragment takes the pubAds of its own tab. Nothing happens while
        // vm.tabSlug is null or no tab matches it.
        activityVm.tabsInfo.observeValue(viewLifecycleOwner) {
            vm.tabSlug?.also { tabSlug ->
                getTabInfoByTabSlug(tabSlug)?.also { tabInfo -> vm.pubAds.i(tabInfo.pubAds) }
            }
        }
        vm.errorEvent.observeValue(viewLifecycleOwner) {
            (activity as? AOGListPagerActivity)?.getTabInfos()
        }
        vm.pubAds.observeValue(viewLifecycleOwner) {
            setPubAds(it)
        }
        // getContentIfNotHandled hands each impression to addImpression only once, even if the
        // observer is delivered the same event again.
        vm.impressions.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.also { addImpression(it) }
        }
    }
}
