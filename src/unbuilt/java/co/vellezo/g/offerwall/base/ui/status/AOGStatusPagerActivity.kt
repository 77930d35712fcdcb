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
import unnamed.TabsViewModel
import unnamed.observeState

abstract class AOGStatusPagerActivity : AOGBaseActivity() {
  private val vm: TabsViewModel by viewModels()
  @JvmField
  var isNetworkDisabled: Boolean = false

  private fun observe() {
    vm.apply {
      observeState(tabsState, this@AOGStatusPagerActivity) { setStatusTabsInfo(it) }
      loadingState.observe(this@AOGStatusPagerActivity, EventObserver { hideNetworkErrorView() })
      errorState.observe(this@AOGStatusPagerActivity, EventObserver { showNetworkErrorView() })
      // Assets and events both feed the footer; the last non-null value wins, and null values are
      // ignored.
      observeState(assetsState, this@AOGStatusPagerActivity) { it?.let { pa -> setFooter(pa) } }
      observeState(eventsState, this@AOGStatusPagerActivity) { it?.let { pa -> setFooter(pa) } }
    }
  }

  fun getStatusTabsInfo() {
    // Same load as onResume, passing the job to progress along with assetsState.
    vm.progress(vm.viewModelScope.launch { vm.loadTabsInfo() }, vm.assetsState)
  }

  abstract fun setStatusTabsInfo(statusTabsInfo: List<AOGTabInfo>)
  abstract fun setFooter(pubAppAssets: AOGPubAppAssets)

  abstract fun showNetworkErrorView()
  abstract fun hideNetworkErrorView()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Reject created activity that not initialized.
    if (VellezoGlobalBase.isInitialized().not()) return
    observe()
  }

  override fun onResume() {
    super.onResume()
    // When set, tabs are not reloaded on resume.
    if (isNetworkDisabled) return
    // Runs on every resume, including the first, so this is also the initial load.
    vm.progress(vm.viewModelScope.launch { vm.loadTabsInfo() }, vm.assetsState)
  }
}
