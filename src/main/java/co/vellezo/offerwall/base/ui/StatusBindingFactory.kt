/*
 * Inflates the status pager layout and assembles a StatusActivityBinding from its children. It
 * uses the same scheme as the detail binding: id tracks the lookup in progress, and a failed
 * lookup leaves the labeled block. The resource name of that id then goes into a
 * NullPointerException.
 */
package co.vellezo.offerwall.base.ui

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import co.vellezo.g.offerwall.base.ui.status.StatusPagerActivity
import co.vellezo.g.offerwall.base.ui.view.AOGBaseToolbar
import co.vellezo.g.offerwall.base.ui.view.AOGNetworkErrorView
import co.vellezo.g.offerwall.base.ui.view.AOGTextView

import com.google.android.material.tabs.TabLayout

internal class StatusBindingFactory(private val activity: StatusPagerActivity) : () -> StatusActivityBinding {
    override fun invoke(): StatusActivityBinding {
        val view = activity.layoutInflater.inflate(R.layout.aog_activity_status, null, false)
        // Required children are looked up in turn; the id of the first missing one is reported
        var id = R.id.aog_status_divider
        run bind@{
            // aog_status_divider and aog_status_footer_bg are checked for presence only, and
            // neither one is passed to the binding.
            ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = R.id.aog_status_footer
            val footer = ViewBindings.findChildViewById<AOGTextView>(view, id) ?: return@bind
            id = R.id.aog_status_footer_bg
            ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = R.id.aog_status_pager
            val pager = ViewBindings.findChildViewById<ViewPager2>(view, id) ?: return@bind
            id = R.id.aog_status_tab
            val tab = ViewBindings.findChildViewById<TabLayout>(view, id) ?: return@bind
            id = R.id.status_network_error_view
            val networkErrorView = ViewBindings.findChildViewById<AOGNetworkErrorView>(view, id) ?: return@bind
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<AOGBaseToolbar>(view, id) ?: return@bind
            // The constructor order (pager, toolbar, error view, footer, tab) differs from the
            // lookup order, so this argument list must keep its own order.
            return StatusActivityBinding(view as ConstraintLayout, pager, toolbar, networkErrorView, footer, tab)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
