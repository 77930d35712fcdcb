/*
 * Forwards status tab info to the status pager activity's setStatusTabsInfo, for use wherever a
 * tab-info list callback fits.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.status.AOGStatusPagerActivity
import co.vellezo.g.offerwall.model.entity.AOGTabInfo

class StatusTabsHandler(
    private val activity: AOGStatusPagerActivity,
) : (List<AOGTabInfo>) -> Unit {

    override fun invoke(statusTabsInfo: List<AOGTabInfo>) {
        activity.setStatusTabsInfo(statusTabsInfo)
    }
}
