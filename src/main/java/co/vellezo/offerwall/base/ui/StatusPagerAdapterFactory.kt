/*
 * Creates a new StatusPagerAdapter for the status pager activity on each call, and each adapter
 * starts with an empty items list.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.ui.status.StatusPagerActivity

internal class StatusPagerAdapterFactory(private val activity: StatusPagerActivity) : () -> StatusPagerAdapter {
    override fun invoke(): StatusPagerAdapter {
        return StatusPagerAdapter(activity)
    }
}
