/*
 * Calls the activity's getTabInfos each time it is invoked and discards any result.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.ui.list.ListPagerActivity

internal class TabInfoLoader(
    private val activity: ListPagerActivity
) : () -> Unit {

    override fun invoke() {
        activity.getTabInfos()
    }
}
