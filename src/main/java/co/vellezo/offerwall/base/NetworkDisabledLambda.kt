/*
 * Turns a pager activity into a Unit-taking callback that first marks the network as disabled and
 * then shows the activity's network error view.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.list.AOGListPagerActivity

class NetworkDisabledLambda(private val activity: AOGListPagerActivity) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        activity.isNetworkDisabled = true
        activity.showNetworkErrorView()
    }
}
