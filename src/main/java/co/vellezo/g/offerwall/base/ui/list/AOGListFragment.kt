/*
 * Base for one tab page of sections and ads. A per-fragment SectionViewModel holds the page's
 * items, while an activity-scoped OfferwallTabViewModel holds the tab list shared with the pager
 * activity. onViewCreated connects them: each tab list update copies the matching tab's pubAds
 * into sectionsLiveData, which subclasses render through setPubAds. collectImpression posts fully
 * visible AOGPubAd rows to vm.impressions, which is observed through an EventObserver. An error
 * event asks the hosting AOGListPagerActivity to reload its tabs.
 */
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
import co.vellezo.offerwall.base.AddImpressionLambda
import co.vellezo.offerwall.base.CollectImpressionCoroutine
import co.vellezo.offerwall.base.EventObserver
import co.vellezo.offerwall.base.ImpressionAdapterObserver
import co.vellezo.offerwall.base.OfferwallTabViewModel
import co.vellezo.offerwall.base.SectionViewModel
import co.vellezo.offerwall.base.ValueHolder
import co.vellezo.offerwall.base.ViewModelFactory
import co.vellezo.offerwall.base.observeValue
import unnamed.SessionManager2

abstract class AOGListFragment : AOGBaseFragment() {

    /**
     * Scoped to this fragment, so each page keeps its own items and tab slug.
     */
    val vm: SectionViewModel by viewModels { ViewModelFactory() }
    /**
     * Scoped to the host activity, so every page and the activity read the same tab list.
     */
    private val activityVm: OfferwallTabViewModel by activityViewModels { ViewModelFactory() }

    companion object {
        const val EXTRA_POSITION = "position"
        const val EXTRA_TAB_SLUG = "tabSlug"
    }

    abstract fun setPubAds(pubAds: List<PubAds>)

    fun addImpression(pubAd: AOGPubAd) {
        // Does nothing when the page has no tab slug. The launch uses the activity view model's
        // scope, so it is not cancelled when this fragment's view goes away.
        getTabSlug()?.also {
            activityVm.viewModelScope.launch { activityVm.addImpression(pubAd, it) }
        }
    }

    fun collectImpression(view: RecyclerView) {
        // Without an adapter there are no laid-out rows to check.
        if (view.adapter == null) {
            return
        }
        // Only a LinearLayoutManager is handled; any other layout manager makes this a no-op.
        val layoutManager = view.layoutManager as? LinearLayoutManager
        layoutManager?.also { manager ->
            val firstCompletelyVisibleItem = manager.findFirstCompletelyVisibleItemPosition()
            val lastCompletelyVisibleItem = manager.findLastCompletelyVisibleItemPosition()
            // -1 means no row is fully visible, for example when the list is empty or not yet laid
            // out.
            if (firstCompletelyVisibleItem == -1) {
                return
            }
            if (firstCompletelyVisibleItem > lastCompletelyVisibleItem) {
                return
            }
            // Adapter positions are taken as indices into sectionsLiveData. For fully visible rows
            // 2..4, items 2, 3 and 4 are checked, and each ad among them is posted as a new
            // ValueHolder.
            for (index in firstCompletelyVisibleItem..lastCompletelyVisibleItem) {
                vm.sectionsLiveData.value?.getOrNull(index)?.run {
                    if (this is AOGPubAd) {
                        vm.impressions.value = ValueHolder(this)
                    }
                }
            }
        }
    }

    fun collectImpressionWithDelay(view: RecyclerView) {
        lifecycleScope.launch {
            // The work runs in the fragment's lifecycle scope and is cancelled when the fragment
            // is destroyed.
            CollectImpressionCoroutine(this@AOGListFragment, view)
        }
    }

    fun RecyclerView.Adapter<*>.firstImpressionObserver(view: RecyclerView) {
        registerAdapterDataObserver(ImpressionAdapterObserver(this@AOGListFragment, this, view))
    }

    /**
     * Returns null if the tab list is not loaded yet or no tab has this slug; the first match
     * wins.
     */
    fun getTabInfoByTabSlug(tabSlug: String) = activityVm.tabInfoList.value?.firstOrNull {
        it.tab.slug == tabSlug
    }

    fun getTabSlug(): String? = vm.tabSlug

    fun getSectionNameByPubAd(tabInfo: AOGTabInfo, pubAd: AOGPubAd): String? {
        return OfferwallTabViewModel.findSectionName(tabInfo, pubAd)
    }

    /**
     * Falls back to the unchanged input while footer assets are not loaded.
     */
    fun macro(input: String) = activityVm.footerAssets.value?.macro(input) ?: input

    fun onItemClick(pubAd: AOGPubAd) {
        // The request session is opened with this page's tab slug before the detail screen opens.
        // isDot passes whether any ad is in progress.
        openRequestSession()
        aogBaseActivity.showDetail(
            pubAd = pubAd,
            from = AOGDetailFrom.AD_LIST.from,
            isDot = activityVm.hasInProgressAd()
        )
    }

    private fun openRequestSession() {
        SessionManager2.getSession().openRequest(getTabSlug())
    }

    fun sectionInProgressClick(section: AOGSection, isChecked: Boolean) {
        // runCatching turns any exception from updateSectionItems or the rebuild into an error
        // event. The returns inside leave the whole method, so they skip the check below.
        val result = runCatching {
            // With no items yet, there is nothing to update and no error to report.
            val pubAds = vm.sectionsLiveData.value ?: return
            val index = pubAds.indexOfFirst { it is AOGSection && it.slug == section.slug }
            // If the section is not in the current list, an error is raised, which makes the
            // activity reload its tabs.
            if (index == -1) {
                vm.errorLiveData.value = ValueHolder(Unit)
                return
            }

            // index was found in the old list but is applied to the list returned by
            // updateSectionItems, so the section must keep its position. For example, with the
            // section at 3, item 3 of the new list becomes the section copied with inProgress =
            // isChecked.
            val resultList = SectionViewModel.updateSectionItems(pubAds, section).mapIndexed { i, pubAd ->
                if (i == index) {
                    section.copy(inProgress = isChecked)
                } else {
                    pubAd
                }
            }
            vm.sectionsLiveData.value = resultList
        }
        if (result.exceptionOrNull() != null) {
            vm.errorLiveData.value = ValueHolder(Unit)
        }
    }

    override fun onResume() {
        super.onResume()
        SessionManager2.getSession().clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a page whose slug matches a loaded tab is filled; a page with no slug ignores
        // updates.
        activityVm.tabInfoList.observeValue(viewLifecycleOwner) {
            vm.tabSlug?.also { tabSlug ->
                getTabInfoByTabSlug(tabSlug)?.also { tabInfo -> vm.sectionsLiveData.value = tabInfo.pubAds }
            }
        }
        vm.errorLiveData.observeValue(viewLifecycleOwner) {
            (activity as? AOGListPagerActivity)?.getTabInfos()
        }
        vm.sectionsLiveData.observeValue(viewLifecycleOwner) {
            setPubAds(it)
        }
        vm.impressions.observe(viewLifecycleOwner, EventObserver(AddImpressionLambda(this)))
    }
}
