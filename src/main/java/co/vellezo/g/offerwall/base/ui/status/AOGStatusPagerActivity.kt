/*
 * Base pager activity for status tabs. It owns the TabViewModel2 that its fragments also reach
 * through activityViewModels, and it hands each of that model's LiveData values to a handler or
 * action object built around this activity. Tab infos load on every onResume unless
 * isNetworkDisabled is set, and getStatusTabsInfo can also be called directly. Subclasses supply
 * the abstract methods that draw tabs, the footer and the network error view.
 */
package co.vellezo.g.offerwall.base.ui.status

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import co.vellezo.g.offerwall.base.VellezoGlobalBase
import co.vellezo.g.offerwall.base.ui.base.AOGBaseActivity
import co.vellezo.g.offerwall.model.entity.AOGPubAppAssets
import co.vellezo.g.offerwall.model.entity.AOGTabInfo
import kotlinx.coroutines.launch
import co.vellezo.offerwall.base.EventObserver
import co.vellezo.offerwall.base.FooterAssetsAction
import co.vellezo.offerwall.base.NetworkErrorHideAction
import co.vellezo.offerwall.base.NetworkErrorShowAction
import co.vellezo.offerwall.base.ProgressVisibilityAction2
import co.vellezo.offerwall.base.StatusTabsHandler
import co.vellezo.offerwall.base.TabViewModel2
import co.vellezo.offerwall.base.ViewModelFactory
import co.vellezo.offerwall.base.observeValue

abstract class AOGStatusPagerActivity : AOGBaseActivity() {
  private val vm: TabViewModel2 by viewModels { ViewModelFactory() }
  @JvmField
  var isNetworkDisabled: Boolean = false

  private fun observe() {
    vm.apply {
      tabInfosLiveData.observeValue(this@AOGStatusPagerActivity, StatusTabsHandler(this@AOGStatusPagerActivity))
      loadingLiveData.observe(this@AOGStatusPagerActivity, EventObserver(NetworkErrorHideAction(this@AOGStatusPagerActivity)))
      errorLiveData.observe(this@AOGStatusPagerActivity, EventObserver(NetworkErrorShowAction(this@AOGStatusPagerActivity)))
      // The assets feed the footer; null values are ignored.
      selectedTabLiveData.observeValue(this@AOGStatusPagerActivity, FooterAssetsAction(this@AOGStatusPagerActivity))
      progressLiveData.observeValue(this@AOGStatusPagerActivity, ProgressVisibilityAction2(this@AOGStatusPagerActivity))
    }
  }

  fun getStatusTabsInfo() {
    // Same load as onResume, with the progress shown while it runs.
    with(vm) { viewModelScope.launch { loadTabsInfo() }.progress(progressLiveData) }
  }

  abstract fun setStatusTabsInfo(statusTabsInfo: List<AOGTabInfo>)
  abstract fun setFooter(pubAppAssets: AOGPubAppAssets)

  abstract fun showNetworkErrorView()
  abstract fun hideNetworkErrorView()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Reject created activity that not initialized.
    if (VellezoGlobalBase.isInitialized.not()) return
    observe()
  }

  override fun onResume() {
    super.onResume()
    // Setting isNetworkDisabled before onResume skips the automatic load.
    if (isNetworkDisabled) return
    getStatusTabsInfo()
  }
}
