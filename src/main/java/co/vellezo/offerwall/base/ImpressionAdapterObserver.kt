/*
 * Adapter observer that reacts to the first inserted item range by starting the lifecycle-bound
 * impression loop in the fragment's scope.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.g.offerwall.base.ui.list.AOGListFragment
import kotlinx.coroutines.launch

internal class ImpressionAdapterObserver(
    private val fragment: AOGListFragment,
    private val adapter: RecyclerView.Adapter<*>,
    private val recyclerView: RecyclerView
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        fragment.lifecycleScope.launch { RepeatImpressionCoroutine(fragment, recyclerView) }
        // Unregistering right after launching makes the observer one-shot, so later insertions
        // start no further impression loops.
        adapter.unregisterAdapterDataObserver(this)
    }
}
