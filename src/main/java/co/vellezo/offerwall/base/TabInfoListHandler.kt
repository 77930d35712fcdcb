/*
 * Takes loaded tab info for a status list fragment and filters the pub ads of that fragment's tab
 * on the fragment view model's scope. FilterPubAdsCoroutine wraps filterPubAds as a suspend call
 * object.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.viewModelScope
import co.vellezo.g.offerwall.base.ui.status.AOGStatusPagerActivity
import co.vellezo.g.offerwall.base.ui.status.AOGStatusListFragment
import co.vellezo.g.offerwall.model.entity.AOGTabInfo
import co.vellezo.g.offerwall.model.entity.PubAds
import kotlinx.coroutines.launch

class TabInfoListHandler(
    private val fragment: AOGStatusListFragment,
) : (List<AOGTabInfo>) -> Unit {

    override fun invoke(tabInfos: List<AOGTabInfo>) {
        val fragmentVm = fragment.vm
        val position = fragmentVm.position
        // Position -1 shows the network error view, but only when the host is an
        // AOGStatusPagerActivity.
        if (position == -1) {
            (fragment.requireActivity() as? AOGStatusPagerActivity)?.showNetworkErrorView()
        } else {
            // Any other position must be a valid index into tabInfos.
            val pubAds = tabInfos[position].pubAds
            fragmentVm.viewModelScope.launch {
                FilterPubAdsCoroutine(fragmentVm, pubAds)()
            }
        }
    }
}

class FilterPubAdsCoroutine(
    private val viewModel: TabViewModel,
    private val pubAds: List<PubAds>,
) {

    suspend operator fun invoke() {
        filterPubAds(viewModel, pubAds)
    }
}
