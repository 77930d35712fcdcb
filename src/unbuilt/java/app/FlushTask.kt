/*
 * Adapts FlushWork.flush into a suspend callable whose scope argument is ignored.
 */
package app

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [FlushWork.flush] on [task].
 */
internal class FlushTask(private val task: FlushWork) {
    suspend operator fun invoke(scope: CoroutineScope) = task.flush()
}
