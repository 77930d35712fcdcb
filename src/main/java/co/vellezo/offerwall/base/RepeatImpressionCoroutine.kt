/*
 * Runs impression collection each time the fragment reaches RESUMED, cancels it when it drops
 * below, and suspends until the lifecycle is destroyed.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.g.offerwall.base.ui.list.AOGListFragment

internal suspend fun RepeatImpressionCoroutine(
    fragment: AOGListFragment,
    recyclerView: RecyclerView
) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        CollectImpressionWithDelayCoroutine(fragment, recyclerView)
    }
}
