/*
 * Collects impressions either once after a 500 ms delay, or through a block that repeatOnLifecycle
 * restarts each time the fragment reaches RESUMED and cancels when it drops below.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

import co.vellezo.g.offerwall.base.ui.list.AOGListFragment

import kotlinx.coroutines.delay

internal suspend fun AOGListFragment.collectImpressionAfterDelay(recyclerView: RecyclerView) {
    delay(500L)
    this.collectImpression(recyclerView)
}

internal suspend fun AOGListFragment.collectImpressionWhileResumed(recyclerView: RecyclerView) {
    val block = CoroutineBlock(this, recyclerView, null, 20)
    this.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, block)
}
