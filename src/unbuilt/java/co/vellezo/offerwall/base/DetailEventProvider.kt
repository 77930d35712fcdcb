/*
 * On each call, returns the detail activity view model's current detailEvent as an untyped value.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.detail.AOGDetailActivity

class DetailEventProvider(
    private val activity: AOGDetailActivity
) : () -> Any? {

    override fun invoke(): Any? {
        return activity.vm.detailEvent
    }
}
