/*
 * Lazily builds one coroutine scope per worker, with a supervisor job and a handler that logs
 * uncaught exceptions under the tag. launch starts work in that scope. dealloc cancels the scope
 * and clears it, so the next getScope or launch builds a fresh one.
 */
package co.ab180.airbridge.core.common.coroutine

import co.ab180.airbridge.core.common.log.AbTimber
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class CoroutineWorker(
    private val tag: String,
    private val parentScope: CoroutineScope? = null
) {
    private var scope: CoroutineScope? = null

    @Suppress("MemberVisibilityCanBePrivate")
    fun getScope(): CoroutineScope {
        if (scope == null) {
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                AbTimber.wtf(throwable, "Unexpected exception emitted in $tag")
            }
            scope = if (parentScope != null) {
                // Keeps the parent's context elements but replaces its job with a new
                // SupervisorJob that has no parent, so cancelling the parent's job does not cancel
                // this scope.
                CoroutineScope(parentScope.coroutineContext + SupervisorJob() + exceptionHandler)
            } else {
                // A failing child doesn't cancel its siblings here either.
                CoroutineScope(SupervisorJob() + exceptionHandler)
            }
        }
        return scope!!
    }

    open fun dealloc() {
        // Cancels every coroutine started through launch.
        scope?.cancel()
        scope = null
    }

    open fun launch(block: suspend CoroutineScope.() -> Unit): Job = getScope().launch(block = block)
}
