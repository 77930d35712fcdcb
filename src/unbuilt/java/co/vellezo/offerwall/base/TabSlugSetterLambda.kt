package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.list.AOGListPagerActivity

class TabSlugSetterLambda(
    private val activity: AOGListPagerActivity
) : Function1<List<*>, Unit> {
    override fun invoke(tabsInfo: List<*>) {
        activity.processSetTabSlug(tabsInfo)
    }
}
