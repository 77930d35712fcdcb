/*
 * Builds the empty-state adapter for a status tab. It picks the message by the fragment's tab slug
 * and fills in the reward name.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.ui.status.StatusFragment

class EmptyMessageProvider(val fragment: StatusFragment) : () -> EmptyStateAdapter {
    override fun invoke(): EmptyStateAdapter {
        val tabSlug = fragment.tabSlug
        // If the assets are missing, the reward name is empty.
        val rewardName = fragment.pubAppAssets?.rewardName ?: ""
        // An unknown slug falls back to the in-progress text but passes no reward-name argument.
        val message = when (tabSlug) {
            "in_progress" -> fragment.getString(
                    R.string.aog_status_in_progress_empty_ads_text,
                    rewardName)
            "completed" -> fragment.getString(
                    R.string.aog_status_completed_empty_ads_text, rewardName)
            "expired" -> fragment.getString(
                    R.string.aog_status_expired_empty_ads_text, rewardName)
            else -> fragment.getString(
                    R.string.aog_status_in_progress_empty_ads_text)
        }
        // Macro expansion runs only when assets are present. Otherwise the plain formatted message
        // is used.
        val macroMessage = fragment.pubAppAssets?.macro(message) ?: message
        return EmptyStateAdapter(macroMessage)
    }
}
