/*
 * Creates a new TabPagerAdapter for the given activity on every call; nothing is cached here.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.ui.list.ListPagerActivity

internal class PagerAdapterFactory(
    private val activity: ListPagerActivity
) : () -> TabPagerAdapter {

    override fun invoke(): TabPagerAdapter {
        return TabPagerAdapter(activity)
    }
}
