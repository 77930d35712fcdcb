/*
 * Function object that forwards loaded pub app assets to the detail activity's setPubAppAssets
 * method.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.model.entity.AOGPubAppAssets
import co.vellezo.g.offerwall.base.ui.detail.AOGDetailActivity

internal class SetPubAppAssetsRef(
        private val activity: AOGDetailActivity
): (AOGPubAppAssets) -> Unit {

    override fun invoke(pubAppAssets: AOGPubAppAssets) {
        activity.setPubAppAssets(pubAppAssets)
    }

}
