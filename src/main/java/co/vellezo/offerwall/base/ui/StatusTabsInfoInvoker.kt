/*
 * Callback that calls getStatusTabsInfo on the status pager activity each time it is invoked.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.ui.status.StatusPagerActivity

internal class StatusTabsInfoInvoker(private val activity: StatusPagerActivity) : () -> Unit {
    override fun invoke() {
        activity.getStatusTabsInfo()
    }
}
