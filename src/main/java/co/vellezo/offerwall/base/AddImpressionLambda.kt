/*
 * Wraps a list fragment as a one-argument function, so each ad passed in goes to that fragment's
 * addImpression.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.list.AOGListFragment
import co.vellezo.g.offerwall.model.entity.AOGPubAd

class AddImpressionLambda(private val fragment: AOGListFragment) : Function1<AOGPubAd, Unit> {
    override fun invoke(ad: AOGPubAd) {
        fragment.addImpression(ad)
    }
}
