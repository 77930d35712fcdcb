/*
 * Builds a PubAdsAdapter with the macro-processed empty-ads text. Ad item clicks go to the
 * fragment's onItemClick, and in-progress section clicks go to sectionInProgressClick.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.ui.list.ListFragment

internal class EmptyAdsStateFactory(
    private val fragment: ListFragment
) : () -> PubAdsAdapter {

    override fun invoke(): PubAdsAdapter {
        val emptyMessage = fragment.macro(fragment.getString(R.string.aog_list_empty_ads_text))

        return PubAdsAdapter(
            emptyMessage,
            PubAdClickListener(fragment),
            InProgressClickListener(fragment)
        )
    }
}
