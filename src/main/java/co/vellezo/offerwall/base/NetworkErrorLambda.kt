/*
 * A callback that ignores its ValueHolder argument and asks the fragment's host activity to show
 * the network error view.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.list.AOGListFragment
import co.vellezo.g.offerwall.base.ui.list.AOGListPagerActivity

class NetworkErrorLambda(private val fragment: AOGListFragment) : Function1<ValueHolder<*>, Unit> {
    /**
     * The safe cast does nothing if the host is not an AOGListPagerActivity, but requireActivity
     * throws if the fragment is not attached.
     */
    override fun invoke(it: ValueHolder<*>) {
        (fragment.requireActivity() as? AOGListPagerActivity)?.showNetworkErrorView()
    }
}
