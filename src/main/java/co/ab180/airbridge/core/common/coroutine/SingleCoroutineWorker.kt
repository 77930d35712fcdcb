/*
 * Keeps at most one job running: launch returns the current job while it is active and otherwise
 * starts a new one through the base worker.
 */
package co.ab180.airbridge.core.common.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SingleCoroutineWorker(
    tag: String,
    parentScope: CoroutineScope? = null
) : CoroutineWorker(tag, parentScope) {
    private var job: Job? = null

    fun cancel() {
        job?.cancel()
        job = null
    }

    override fun dealloc() {
        cancel()
        super.dealloc()
    }

    fun isJobActive(): Boolean {
        return job?.isActive ?: false
    }

    override fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        // A second launch while a job is running returns that same Job, and its own block never
        // runs.
        if (isJobActive()) {
            return job!!
        }
        val job = super.launch(block)
        this.job = job
        return job
    }
}
