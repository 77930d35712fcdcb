/*
 * Runs the given block under the activity's animationMutex, so blocks run this way for the same
 * activity never overlap.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.ui.list.ListPagerActivity

import kotlinx.coroutines.sync.withLock

internal class AnimationMutexAction(
    private val activity: ListPagerActivity,
    private val block: () -> Unit
) {
    suspend operator fun invoke() {
        val mutex = activity.animationMutex
        mutex.withLock { block() }
    }
}
