/*
 * Status screen built on the base pager activity. It sets up the view binding and toolbar, fills
 * the ViewPager2 with one page per tab info, shows the footer text taken from the pub app assets
 * and toggles the network error view. The pager adapter and the tab mediator are attached on the
 * first setStatusTabsInfo call; later calls replace the adapter's items in place. Window insets
 * push the toolbar down and pad the footer at the bottom.
 */
package co.vellezo.g.offerwall.base.ui.status

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import co.vellezo.g.offerwall.base.ui.ext.setBaseToolbar
import co.vellezo.g.offerwall.model.entity.AOGPubAppAssets
import co.vellezo.g.offerwall.model.entity.AOGTabInfo
import co.vellezo.offerwall.common.ext.aoApplyMarkdown
import co.vellezo.offerwall.ui.common.ext.aoDp
import com.google.android.material.tabs.TabLayoutMediator
import net.ixleria.comic.R
import androidx.core.graphics.Insets
import co.vellezo.offerwall.base.ui.StatusActivityBinding
import co.vellezo.offerwall.base.ui.StatusBindingFactory
import co.vellezo.offerwall.base.ui.StatusPagerAdapterFactory
import co.vellezo.offerwall.base.ui.StatusTabsInfoInvoker

class StatusPagerActivity : AOGStatusPagerActivity() {
  /**
   * Lazy, so the binding is created on first access in onCreate, just before setContentView uses
   * its root.
   */
  private val binding: StatusActivityBinding by lazy(StatusBindingFactory(this))
  private val statusPagerActivity by lazy(StatusPagerAdapterFactory(this))

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setBaseToolbar(binding.toolbar, getString(R.string.aog_status_navigation_title), false, false)
    binding.networkErrorView.setOnRetryClick(StatusTabsInfoInvoker(this))
  }

  override fun setStatusTabsInfo(statusTabsInfo: List<AOGTabInfo>) {
    // A null adapter marks the first call, so the adapter is set and the mediator attached only
    // once.
    if (binding.pager.adapter == null) {
      binding.pager.adapter = statusPagerActivity
      // Tab titles read the adapter's items by position, so they follow the list refilled below.
      TabLayoutMediator(binding.tab, binding.pager) { tab, position ->
        tab.text = statusPagerActivity.items[position].tab.name
      }.attach()
    }

    statusPagerActivity.run {
      items.apply {
        // Clear then addAll replaces the whole list, and notifyDataSetChanged redraws every page
        // because no finer change is computed.
        clear()
        addAll(statusTabsInfo)
      }
      notifyDataSetChanged()
    }
  }

  override fun setFooter(pubAppAssets: AOGPubAppAssets) {
    binding.footer.text = pubAppAssets.macro(getString(R.string.aog_status_footer_info_text))
      .aoApplyMarkdown()
  }

  override fun showNetworkErrorView() {
    binding.networkErrorView.visibility = View.VISIBLE
  }

  override fun hideNetworkErrorView() {
    binding.networkErrorView.visibility = View.GONE
  }

  override fun setSystemWindowInset(insets: Insets) {
    // Calls the base first so its inset handling still applies before the toolbar and footer are
    // adjusted.
    super.setSystemWindowInset(insets)

    // binds top margin to the toolbar
    binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
      // The top inset becomes the toolbar's margin; for example, a 24 px inset gives a 24 px top
      // margin.
      topMargin = insets.top
    }

    // binds bottom padding to the footer message
    binding.footer.apply {
      // Start, top and end padding are kept; only the bottom changes, to the inset plus 25.aoDp().
      // For example, a 48 px bottom inset gives 48 px plus that value.
      setPadding(
        paddingStart,
        paddingTop,
        paddingEnd,
        insets.bottom + 25.aoDp()
      )
    }
  }
}
