/*
 * Sets the activity's network-disabled flag before showing its network error view; the Unit
 * argument is ignored.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.status.AOGStatusPagerActivity

class NetworkErrorShowAction(val activity: AOGStatusPagerActivity) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        activity.isNetworkDisabled = true
        activity.showNetworkErrorView()
    }
}
