/*
 * Function object that hands each received assets value to the status pager activity's setFooter;
 * the activity is its only state.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.status.AOGStatusPagerActivity
import co.vellezo.g.offerwall.model.entity.AOGPubAppAssets

class FooterAssetsAction(val activity: AOGStatusPagerActivity) : (AOGPubAppAssets) -> Unit {

    override fun invoke(pubAppAssets: AOGPubAppAssets) {
        activity.setFooter(pubAppAssets)
    }
}
