/*
 * A callback that passes each list of ads it receives, unchanged, to the fragment's setPubAds.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.list.AOGListFragment
import co.vellezo.g.offerwall.model.entity.AOGPubAd

class PubAdsSetterLambda(
    val fragment: AOGListFragment
) : Function1<List<AOGPubAd>, Unit> {
    override fun invoke(pubAds: List<AOGPubAd>) = fragment.setPubAds(pubAds)
}
