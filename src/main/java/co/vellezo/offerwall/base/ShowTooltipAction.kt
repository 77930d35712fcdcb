/*
 * Callback that ignores its Unit argument and asks the list pager activity to show its tooltip.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.list.AOGListPagerActivity

class ShowTooltipAction(private val activity: AOGListPagerActivity) : (Unit) -> Unit {

    override fun invoke(unit: Unit) = activity.onShowTooltip()
}
