/*
 * Clears the activity's network-disabled flag, then hides its network error view; the Unit
 * argument is ignored.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.status.AOGStatusPagerActivity

class NetworkErrorHideAction(val activity: AOGStatusPagerActivity) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        activity.isNetworkDisabled = false
        activity.hideNetworkErrorView()
    }
}
