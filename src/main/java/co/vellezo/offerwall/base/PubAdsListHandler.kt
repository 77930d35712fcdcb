/*
 * Passes a list of pub ads straight to the status list fragment's setPubAds, for use as a function
 * value.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.model.entity.AOGPubAd

import co.vellezo.g.offerwall.base.ui.status.AOGStatusListFragment
import co.vellezo.g.offerwall.model.entity.PubAds

class PubAdsListHandler(
    private val fragment: AOGStatusListFragment,
) : (List<AOGPubAd>) -> Unit {

    override fun invoke(pubAds: List<AOGPubAd>) {
        fragment.setPubAds(pubAds)
    }
}
