/*
 * Suspends 500 ms, then asks the list fragment to collect impressions; cancellation during the
 * wait skips collection.
 */
package co.vellezo.offerwall.base

import androidx.recyclerview.widget.RecyclerView
import co.vellezo.g.offerwall.base.ui.list.AOGListFragment
import kotlinx.coroutines.delay

internal suspend fun CollectImpressionCoroutine(
    fragment: AOGListFragment,
    recyclerView: RecyclerView
) {
    delay(500)
    fragment.collectImpression(recyclerView)
}
