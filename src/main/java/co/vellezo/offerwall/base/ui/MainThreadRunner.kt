/*
 * Switches to the main dispatcher and runs the block there under the activity's animation mutex
 * via AnimationMutexAction. Main.immediate skips redispatching when the caller is already on the
 * main thread.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.ui.list.ListPagerActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MainThreadRunner(
    private val activity: ListPagerActivity,
    private val block: () -> Unit
) {
    suspend operator fun invoke() {
        val mainDispatcher = Dispatchers.Main.immediate
        withContext(mainDispatcher) { AnimationMutexAction(activity, block).invoke() }
    }
}
