/*
 * Callback that shows the list pager activity's progress indicator on true and dismisses it on
 * false.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.list.AOGListPagerActivity

class ProgressVisibilityAction(private val activity: AOGListPagerActivity) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) = if (show) {
        activity.showProgress()
    } else {
        activity.dismissProgress()
    }
}
