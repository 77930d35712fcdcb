/*
 * Routes a loaded tab list to this fragment's tab: a missing position shows the pager's network
 * error, otherwise that tab's ads update the section list.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.viewModelScope
import co.vellezo.g.offerwall.base.ui.list.AOGListFragment
import co.vellezo.g.offerwall.base.ui.list.AOGListPagerActivity
import co.vellezo.g.offerwall.model.entity.AOGTabInfo
import kotlinx.coroutines.launch

internal class TabInfosLambda(private val fragment: AOGListFragment) : (List<AOGTabInfo>) -> Unit{
    override fun invoke(p1: List<AOGTabInfo>) {
        // A position of -1 does nothing more when the host is not a pager activity; any other
        // position indexes the list directly, so one past its end throws
        // IndexOutOfBoundsException.
        if (fragment.vm.position == -1) {
            (fragment.requireActivity() as? AOGListPagerActivity)?.showNetworkErrorView()
        } else p1[fragment.vm.position].pubAds.let { fragment.vm.viewModelScope.launch { SectionListUpdater(fragment.vm, it) } }
    }
}
