/*
 * Builds an EmptyStateAdapter whose text is the empty-ads string resource passed through the
 * fragment's macro function.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.ui.list.ListFragment

internal class EmptyAdsMessageProvider(
    private val fragment: ListFragment
) : () -> EmptyStateAdapter {

    override fun invoke(): EmptyStateAdapter {
        val emptyMessage = fragment.macro(fragment.getString(R.string.aog_list_empty_ads_text))
        return EmptyStateAdapter(emptyMessage)
    }
}
