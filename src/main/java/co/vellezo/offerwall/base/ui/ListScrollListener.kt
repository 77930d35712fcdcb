/*
 * Reacts to the fragment's list scrolling. When scrolling stops it records impressions, and the
 * vertical direction decides whether the floating footer is shown or hidden.
 */
package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.RecyclerView

import co.vellezo.g.offerwall.base.ui.list.ListFragment

internal class ListScrollListener(
    private val fragment: ListFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Impressions are collected only once the list settles, not on every scroll frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.collectImpression(fragment.binding.recycler)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // A negative dy means scrolling toward the top, which shows the footer. A dy of 0, as in a
        // horizontal-only scroll, changes nothing.
        if (dy < 0) {
            fragment.listPagerActivity.showFloatingFooter()
        } else if (dy > 0) {
            fragment.listPagerActivity.hideFloatingFooter()
        }
    }
}
