/*
 * On each call, returns the detail activity view model's current detailState as an untyped value.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.detail.AOGDetailActivity

class DetailStateProvider(
    private val activity: AOGDetailActivity
) : () -> Any? {

    override fun invoke(): Any? {
        return activity.vm.detailState
    }
}
