/*
 * A callback that forwards a list of tab descriptions to the pager activity's processSetTabSlug,
 * which does all of the tab-slug handling.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.model.entity.AOGTabInfo

import co.vellezo.g.offerwall.base.ui.list.AOGListPagerActivity

class TabSlugSetterLambda(
    private val activity: AOGListPagerActivity
) : Function1<List<AOGTabInfo>, Unit> {
    override fun invoke(tabsInfo: List<AOGTabInfo>) {
        activity.processSetTabSlug(tabsInfo)
    }
}
