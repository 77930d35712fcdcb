package co.vellezo.g.offerwall.base.ui.status

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import co.vellezo.g.offerwall.base.ui.base.AOGBaseFragment
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.entity.AOGPubAppAssets
import unnamed.SessionManager2
import unnamed.TabViewModel
import unnamed.TabsViewModel
import unnamed.observeState

// ListStatus Fragment 중복 제거를 위한 base.
abstract class AOGStatusListFragment : AOGBaseFragment() {
  private val activityVm: TabsViewModel by activityViewModels()
  val vm: TabViewModel by viewModels()

  /**
   * The cast throws if eventsState is null or holds another type, so read it only after events
   * have loaded.
   */
  val pubAppAssets get() = activityVm.eventsState.value as AOGPubAppAssets
  val tabSlug get() = vm.tabSlug

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Every tabs update reopens the request session for this tab's slug.
    observeState(activityVm.tabsState, viewLifecycleOwner) { openRequestSession() }
    // contentStore drives the list; each subclass decides how to show an empty one.
    observeState(vm.contentStore, viewLifecycleOwner) { setPubAds(it) }
  }

  abstract fun setPubAds(pubAds: List<AOGPubAd>)
  fun openRequestSession() {
    SessionManager2.getSession().openRequest(tabSlug)
  }

  companion object {
    const val EXTRA_POSITION = "position"
    const val EXTRA_TAB_SLUG = "tabSlug"
  }
}
