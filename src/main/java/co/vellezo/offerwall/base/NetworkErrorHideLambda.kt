/*
 * Callback that clears the activity's isNetworkDisabled flag and hides its network error view; the
 * Unit argument is ignored.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.detail.AOGDetailActivity

internal class NetworkErrorHideLambda(
        private val activity: AOGDetailActivity
): (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        activity.isNetworkDisabled = false
        activity.hideNetworkErrorView()
    }
}
