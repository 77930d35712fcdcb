/*
 * Callback that splits a pair of session UUID and ad into its two parts and passes both to the
 * list pager activity's afterImpressionAdd.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.list.AOGListPagerActivity
import co.vellezo.g.offerwall.model.entity.AOGPubAd

class ImpressionAddAction(private val activity: AOGListPagerActivity) : (Pair<String, AOGPubAd>) -> Unit {

    override fun invoke(pubAd: Pair<String, AOGPubAd>) {
        val (sessionUuid, ad) = pubAd
        activity.afterImpressionAdd(sessionUuid, ad)
    }
}
