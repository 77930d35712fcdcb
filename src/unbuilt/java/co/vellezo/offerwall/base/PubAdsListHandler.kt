package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.status.AOGStatusListFragment
import co.vellezo.g.offerwall.model.entity.PubAds

class PubAdsListHandler(
    private val fragment: AOGStatusListFragment,
) : (List<PubAds>) -> Unit {

    override fun invoke(pubAds: List<PubAds>) {
        fragment.setPubAds(pubAds)
    }
}
