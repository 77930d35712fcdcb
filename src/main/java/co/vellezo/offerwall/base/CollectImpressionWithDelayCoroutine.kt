/*
 * Suspending wrapper that hands the recycler view to the fragment's collectImpressionWithDelay,
 * adding no delay of its own.
 */
package co.vellezo.offerwall.base

import androidx.recyclerview.widget.RecyclerView
import co.vellezo.g.offerwall.base.ui.list.AOGListFragment

internal suspend fun CollectImpressionWithDelayCoroutine(
    fragment: AOGListFragment,
    recyclerView: RecyclerView
) {
    fragment.collectImpressionWithDelay(recyclerView)
}
