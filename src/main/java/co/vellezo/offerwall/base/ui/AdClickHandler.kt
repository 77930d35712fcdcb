/*
 * Turns a clicked row position into its ad and passes it to the adapter's optional listener.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.model.entity.AOGPubAd

class AdClickHandler(val adapter: AdListAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val ad: AOGPubAd = adapter.getAdAt(position)
        adapter.listener?.invoke(ad)
    }
}
