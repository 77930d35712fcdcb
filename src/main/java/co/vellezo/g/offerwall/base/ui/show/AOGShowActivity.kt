/*
 * Turns an incoming intent into the next screen. When the intent carries a campaign id, the view
 * model loads that campaign and the activity opens its detail page; otherwise, or when the load
 * reports an error, it opens the list pager for the requested tab. Either way it starts the next
 * activity and finishes itself with no transition animation. Observers are registered in onCreate
 * before process() starts the load, and getIntent writes the extras that the lazy properties read
 * back.
 */
package co.vellezo.g.offerwall.base.ui.show

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import co.vellezo.g.offerwall.base.ui.base.AOGBaseActivity
import co.vellezo.g.offerwall.base.ui.detail.AOGDetailFrom
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import kotlinx.coroutines.launch
import co.vellezo.offerwall.base.EventObserver
import unnamed.ShowViewModel
import unnamed.observeState

/**
 * deep link 해석
 */
class AOGShowActivity : AOGBaseActivity() {
  private val vm: ShowViewModel by viewModels()
  /**
   * Read once, on first access; a missing extra yields NOT_CAMPAIGN_ID (-1), which process()
   * treats as no campaign.
   */
  private val campaignId: Int by lazy { intent.getIntExtra(EXTRA_CAMPAIGN_ID, NOT_CAMPAIGN_ID) }
  val keepParent: Boolean by lazy { intent.getBooleanExtra(EXTRA_KEEP_PARENT, true) }
  private val tabSlug: String? by lazy { intent.getStringExtra(EXTRA_TAB_SLUG) }

  private fun observe() {
    observeState(vm.campaignState, this) { startDetailActivity(it) }
    // Errors from the view model go to the list pager, which receives the message to show there.
    vm.errorState.observe(this, EventObserver { startListPagerActivity(errorMessage = it) })
  }

  private fun process() {
    if (campaignId == NOT_CAMPAIGN_ID) {
      return startListPagerActivity()
    }

    val id = campaignId.toLong()
    val from = AOGDetailFrom.DEEPLINK.from
    // The loaded campaign comes back through campaignState, not as a return value, so the observer
    // above handles it.
    vm.viewModelScope.launch { vm.loadCampaign(id, from) }
  }

  fun startDetailActivity(pubAd: AOGPubAd) {
    startActivity(navigator.getDetailIntent(pubAd, AOGDetailFrom.DEEPLINK.from))
    finish()
  }

  fun startListPagerActivity(
    pubAd: AOGPubAd? = null,
    errorMessage: String? = null
  ) {
    startActivity(navigator.getListPagerIntent(tabSlug, pubAd, errorMessage))
    finish()
  }

  override fun finish() {
    super.finish()
    // Passing 0 for both animations removes the transition on every finish, including the ones in
    // the two start methods.
    overridePendingTransition(0, 0)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    observe()
    process()
  }

  companion object {
    private const val EXTRA_CAMPAIGN_ID = "campaignId"
    private const val EXTRA_IS_SHOW_SUPPORT = "isShowSupport"
    private const val EXTRA_KEEP_PARENT = "keepParent"
    private const val EXTRA_TAB_SLUG = "tabSlug"
    private const val NOT_CAMPAIGN_ID = -1

    internal fun getIntent(
      context: Context,
      campaignId: Int? = null,
      // keepParent 기본 값 true
      keepParent: Boolean = true,
      tabSlug: String? = null
    ) = Intent(context, AOGShowActivity::class.java).apply {
      putExtra(EXTRA_CAMPAIGN_ID, campaignId)
      putExtra(EXTRA_KEEP_PARENT, keepParent)
      putExtra(EXTRA_TAB_SLUG, tabSlug)
    }
  }
}
