/*
 * Routes an ad tapped in the show activity. With keepParent set, it opens the list pager with the
 * ad. Otherwise it opens the detail screen, which needs a non-null ad.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.show.AOGShowActivity
import co.vellezo.g.offerwall.model.entity.AOGPubAd

class AdClickHandler(
    private val activity: AOGShowActivity,
) : (AOGPubAd?) -> Unit {

    override fun invoke(ad: AOGPubAd?) {
        if (activity.keepParent) {
            activity.startListPagerActivity(ad)
        } else {
            activity.startDetailActivity(ad!!)
        }
    }
}
