/*
 * Forwards a click on an AOGPubAd to the fragment's onItemClick. EmptyAdsStateFactory passes this
 * listener to PubAdsAdapter.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.ui.list.ListFragment
import co.vellezo.g.offerwall.model.entity.AOGPubAd

internal class PubAdClickListener(
    private val receiver: ListFragment
) : (AOGPubAd) -> Unit {

    override fun invoke(ad: AOGPubAd) {
        receiver.onItemClick(ad)
    }
}
