/*
 * Reads the Int "campaignId" extra from the show activity's launching intent and returns -1 when
 * it is absent.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.show.AOGShowActivity

class CampaignIdExtractor(
    private val activity: AOGShowActivity
) : () -> Int {

    override fun invoke() = activity.intent.getIntExtra("campaignId", -1)
}
