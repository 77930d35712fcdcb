/*
 * Inflates the list pager layout and builds an ActivityListPagerBinding from the root and the
 * required child views. The lookups run in a fixed order, and each runs only after the previous
 * one succeeds. Before each lookup, id is set to the view being searched, so on failure the
 * exception names the first missing view. The divider is checked for presence but is not stored in
 * the binding.
 */
package co.vellezo.offerwall.base.ui

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import co.vellezo.g.offerwall.base.ui.list.ListPagerActivity
import co.vellezo.g.offerwall.base.ui.view.AOGBaseToolbar
import co.vellezo.g.offerwall.base.ui.view.AOGNetworkErrorView
import co.vellezo.g.offerwall.base.ui.view.AOGTextView

import com.google.android.material.tabs.TabLayout

internal class ListPagerBinder(
    private val activity: ListPagerActivity
) : () -> ActivityListPagerBinding {

    // Inflates the pager layout and binds its children; a missing child view is reported by its resource name.
    override fun invoke(): ActivityListPagerBinding {
        // Inflating with a null parent and attachToRoot false returns a detached view, and the
        // root's layout params are not resolved against any parent.
        val rootView = activity.layoutInflater.inflate(R.layout.aog_activity_list_pager, null, false)
        // For example, if the tab view is missing, id is still R.id.tab when control falls out of
        // the nested checks, and the message names that resource.
        var id = R.id.divider
        if (ViewBindings.findChildViewById<View>(rootView, id) != null) {
            id = R.id.list_network_error_view
            val failureView = ViewBindings.findChildViewById<AOGNetworkErrorView>(rootView, id)
            if (failureView != null) {
                id = R.id.list_terms
                val terms = ViewBindings.findChildViewById<AOGTextView>(rootView, id)
                if (terms != null) {
                    id = R.id.pager
                    val pager = ViewBindings.findChildViewById<ViewPager2>(rootView, id)
                    if (pager != null) {
                        id = R.id.tab
                        val tab = ViewBindings.findChildViewById<TabLayout>(rootView, id)
                        if (tab != null) {
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<AOGBaseToolbar>(rootView, id)
                            if (toolbar != null) {
                                // The cast requires the layout root to be a ConstraintLayout; any
                                // other root type throws a ClassCastException instead of the
                                // exception below.
                                return ActivityListPagerBinding(
                                    rootView as ConstraintLayout,
                                    pager,
                                    toolbar,
                                    failureView,
                                    terms,
                                    tab
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        // Throwing is the only way a missing view is reported; callers never receive a partial or
        // null binding.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
