/*
 * Base for status list pages. The activity-scoped TabViewModel2 is shared with the host activity
 * and supplies tab info and the selected assets. The fragment-scoped TabViewModel supplies this
 * page's ads and its tabSlug. Once the view exists, each tab info update opens a request session
 * for that slug and also goes to TabInfoListHandler, and each ad list goes to PubAdsListHandler;
 * subclasses supply setPubAds to render ads.
 */
package co.vellezo.g.offerwall.base.ui.status

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import co.vellezo.g.offerwall.base.ui.base.AOGBaseFragment
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.entity.AOGPubAppAssets
import co.vellezo.offerwall.base.PubAdsListHandler
import co.vellezo.offerwall.base.TabInfoListHandler
import co.vellezo.offerwall.base.TabViewModel
import co.vellezo.offerwall.base.TabViewModel2
import co.vellezo.offerwall.base.ViewModelFactory
import co.vellezo.offerwall.base.observeValue
import unnamed.SessionManager2

// ListStatus Fragment 중복 제거를 위한 base.
abstract class AOGStatusListFragment : AOGBaseFragment() {
  private val activityVm: TabViewModel2 by activityViewModels { ViewModelFactory() }
  /**
   * Scoped to this fragment, so each page has its own instance and its own tabSlug.
   */
  val vm: TabViewModel by viewModels { ViewModelFactory() }

  /**
   * Null until the assets have loaded.
   */
  val pubAppAssets: AOGPubAppAssets? get() = activityVm.selectedTabLiveData.value
  val tabSlug get() = vm.tabSlug

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Bound to viewLifecycleOwner, so these observers end when the view is destroyed and are not
    // doubled when the view is recreated.
    activityVm.tabInfosLiveData.observeValue(viewLifecycleOwner) { openRequestSession() }
    activityVm.tabInfosLiveData.observeValue(viewLifecycleOwner, TabInfoListHandler(this))
    // pubAdsLiveData drives the list; each subclass decides how to show an empty one.
    vm.pubAdsLiveData.observeValue(viewLifecycleOwner, PubAdsListHandler(this))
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
