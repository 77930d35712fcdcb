/*
 * Callback that passes a title string to the list pager activity so it sets its navigation title.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.list.AOGListPagerActivity

class NavigationTitleAction(private val activity: AOGListPagerActivity) : (String) -> Unit {

    override fun invoke(title: String) {
        activity.setNavigationTitle(title)
    }
}
