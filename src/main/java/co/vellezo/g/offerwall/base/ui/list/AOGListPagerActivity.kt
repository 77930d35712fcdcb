/*
 * Base pager screen for the offerwall tabs. It owns an OfferwallTabViewModel, the same type that
 * AOGListFragment reads through activityViewModels. onCreate handles deep-link extras and then
 * registers observers, but skips both when VellezoGlobalBase is not initialized. Each onResume
 * reloads the tabs unless isNetworkDisabled is set, showing progress during the load. The
 * observers turn view-model states into subclass hooks: tab lists select tabs and hide the error
 * view, failures show the error view or a dialog, and successes update the in-progress dot or
 * report an added impression.
 */
package co.vellezo.g.offerwall.base.ui.list

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import co.vellezo.g.offerwall.base.VellezoGlobalBase
import co.vellezo.g.offerwall.base.ui.base.AOGBaseActivity
import co.vellezo.g.offerwall.base.ui.detail.AOGDetailFrom
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.entity.AOGTabInfo
import co.vellezo.offerwall.common.ext.aoGetParcelableExtraAsClass
import co.vellezo.offerwall.common.utils.AODateUtils
import kotlinx.coroutines.launch
import net.ixleria.comic.R
import unnamed.ContentState.HttpFailure
import unnamed.ContentState.NetworkDown
import unnamed.ContentState.Success
import co.vellezo.offerwall.base.EventObserver
import co.vellezo.offerwall.base.NavigationTitleAction
import co.vellezo.offerwall.base.OfferwallTabViewModel
import co.vellezo.offerwall.base.ProgressVisibilityAction
import co.vellezo.offerwall.base.ShowTooltipAction
import co.vellezo.offerwall.base.ValueHolder
import co.vellezo.offerwall.base.ViewModelFactory
import co.vellezo.offerwall.base.observeValue
import unnamed.SessionManager2
import java.util.Date

abstract class AOGListPagerActivity : AOGBaseActivity() {
    /**
     * When true, onResume skips reloading the tabs.
     */
    var isNetworkDisabled = false
    abstract fun setTabsInfo(tabsInfo: List<AOGTabInfo>, selectTabSlug: String?)
    abstract fun setNavigationTitle(title: String?)
    abstract fun showNetworkErrorView()
    abstract fun hideNetworkErrorView()
    /**
     * These hooks do nothing by default, so subclasses override only the ones they need.
     */
    open fun afterImpressionAdd(tabSlug: String, pubAd: AOGPubAd) {}
    open fun onShowTooltip() {}
    open fun setInProgressDotState(isInProgress: Boolean) {}
    open fun showUserAgentSetDialog() {}

    private val vm: OfferwallTabViewModel by viewModels { ViewModelFactory() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this returns early, no observers are registered, but onResume still calls
        // getTabInfos.
        if (!VellezoGlobalBase.isInitialized) return
        processDeepLink(intent)
        observe()
    }

    override fun onResume() {
        super.onResume()
        if (!isNetworkDisabled) {
            getTabInfos()
        }
    }

    private fun observe() {
        // The offerwall's name from the pub app's assets titles the screen.
        vm.footerAssets.observeValue(this) { NavigationTitleAction(this)(it.offerwallName) }
        vm.tabInfoList.observeValue(this) {
            processSetTabSlug(it)
            hideNetworkErrorView()
        }
        vm.networkError.observe(this) {
            when (it) {
                is HttpFailure -> {
                    // An HttpFailure without a title is handled like a lost network. One with a
                    // title shows its message in a dialog instead.
                    if (it.title.isNullOrBlank()) {
                        showNetworkErrorView()
                        setInProgressDotState(false)
                    } else {
                        showDialog(message = it.message)
                    }
                }
                NetworkDown -> {
                    showNetworkErrorView()
                    setInProgressDotState(false)
                }
                else -> Unit
            }
        }
        vm.tabSelection.observe(this) {
            when (it) {
                is HttpFailure -> {
                    showDialog(message = it.message)
                }
                NetworkDown -> showDialog(message = getString(R.string.aog_network_is_unstable))
                else -> Unit
            }
        }
        // A successful section update refreshes the in-progress dot from hasInProgressAd.
        vm.sectionsState.observeValue(this) {
            when (it) {
                is HttpFailure -> {
                    showDialog(message = it.message)
                }
                NetworkDown -> {
                    showDialog(message = getString(R.string.aog_network_is_unstable))
                }
                is Success -> setInProgressDotState(vm.hasInProgressAd())
                else -> Unit
            }
        }
        vm.progressVisible.observe(this) {
            when (it) {
                is HttpFailure -> showDialog(message = it.message)
                NetworkDown -> {
                    showDialog(message = getString(R.string.aog_network_is_unstable))
                }
                is Success -> {
                    // A Success without a request has no impression to report and is ignored.
                    val request = it.request ?: return@observe
                    afterImpressionAdd(request.tabSlug, request.pubAd)
                }
                else -> Unit
            }
        }
        vm.errorEvent.observe(this) {
            when (it) {
                is HttpFailure -> if (it.isUserAgentValueMissing) {
                    showUserAgentSetDialog()
                }
                else -> Unit
            }
        }
        // The event raised by processShowTooltip reaches ShowTooltipAction through an
        // EventObserver.
        vm.dialogEvent.observe(this, EventObserver(ShowTooltipAction(this)))
    }

    private fun processDeepLink(intent: Intent) {
        // A non-blank error message takes priority: it is shown, and the pub ad extra is then not
        // handled. A blank one falls through to the pub ad check.
        intent.getStringExtra(EXTRA_ERROR_MESSAGE)?.also {
            if (it.isBlank()) {
                return@also
            }
            showDialog(message = it)
            return
        }
        // A pub ad extra opens the detail screen, marked as coming from a deep link.
        intent.aoGetParcelableExtraAsClass(EXTRA_PUB_AD, AOGPubAd::class.java)?.also { pubAd ->
            startActivity(
                navigator.getDetailIntent(
                    pubAd,
                    AOGDetailFrom.DEEPLINK.from
                )
            )
        }
    }

    fun processSetTabSlug(tabsInfo: List<AOGTabInfo>) {
        val intent = intent
        // A non-blank slug is removed after it is read, so only the first tab list update selects
        // it and later updates pass null. A blank slug stays in the intent and is passed every
        // time.
        val tabSlug = intent.getStringExtra(EXTRA_TAB_SLUG)?.also {
            if (it.isNotBlank()) {
                intent.removeExtra(EXTRA_TAB_SLUG)
            }
        }
        setInProgressDotState(vm.hasInProgressAd())
        setTabsInfo(tabsInfo = tabsInfo, selectTabSlug = tabSlug)
    }

    fun processShowTooltip() {
        val lastTooltipShown = SessionManager2.settings().lastTooltipShown
        // While daysLeft for the last shown time is below 1, nothing happens. Otherwise the
        // tooltip event is raised and the current time is stored.
        if (AODateUtils.daysLeft(Date(lastTooltipShown)) < 1) {
            return
        }
        vm.dialogEvent.value = ValueHolder(Unit)
        SessionManager2.settings().lastTooltipShown = System.currentTimeMillis()
    }

    fun getTabInfos() {
        val progressVisibility = ProgressVisibilityAction(this)
        progressVisibility(true)
        // invokeOnCompletion hides the progress indicator whether loadTabs finishes, fails or is
        // cancelled.
        vm.viewModelScope.launch { vm.loadTabs() }.invokeOnCompletion { progressVisibility(false) }
    }

    fun getTabInfoByTabSlug(tabSlug: String) = vm.tabInfoList.value?.firstOrNull {
        it.tab.slug == tabSlug
    }

    fun getSectionNameByPubAd(tabInfo: AOGTabInfo, pubAd: AOGPubAd): String? {
        return OfferwallTabViewModel.findSectionName(tabInfo, pubAd)
    }

    override fun onStop() {
        super.onStop()
        // Launched in the view model's scope, which outlives the stopped activity until the view
        // model is cleared.
        vm.viewModelScope.launch {
            vm.onStopTask()
        }
    }

    companion object {
        /**
         * Same key as AOGListFragment.EXTRA_TAB_SLUG.
         */
        const val EXTRA_TAB_SLUG = "tabSlug"
        const val EXTRA_PUB_AD = "pubAd"
        const val EXTRA_ERROR_MESSAGE = "message"
    }
}
