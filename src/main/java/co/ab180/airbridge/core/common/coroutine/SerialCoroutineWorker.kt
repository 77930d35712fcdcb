/*
 * Runs submitted blocks one at a time, in the order they were submitted. launch queues each block
 * with a fresh Job and returns that Job at once. One processor coroutine, started at construction,
 * takes items from an unbounded channel, runs each block under its Job and waits for it to finish
 * before taking the next.
 */
package co.ab180.airbridge.core.common.coroutine

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class SerialCoroutineWorker(
    tag: String,
    parentScope: CoroutineScope? = null
) : CoroutineWorker(tag, parentScope) {
    data class WorkItem(
        val block: suspend CoroutineScope.() -> Unit,
        val job: Job
    )

    private val workChannel = Channel<WorkItem>(Channel.UNLIMITED)
    private var processorJob: Job? = null

    init {
        startProcessorJob()
    }

    private fun startProcessorJob() {
        processorJob = getScope().launch {
            for (item in workChannel) {
                // An item whose returned Job was cancelled while it was still queued is dropped
                // without running.
                if (item.job.isCancelled) {
                    continue
                }

                val currentJob = this.launch(item.job) {
                    item.block(this)
                }
                try {
                    // Joining keeps execution strictly serial; catching here lets the loop go on
                    // to later items if this wait throws.
                    currentJob.join()
                    (item.job as? CompletableJob)?.complete()
                } catch (e: Throwable) {
                    // Keep processing the remaining items
                }
            }
        }
    }

    override fun dealloc() {
        workChannel.close()
        super.dealloc()
    }

    override fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        val parentJob = getScope().coroutineContext[Job]
        val job = SupervisorJob(parentJob)

        val workItem = WorkItem(block, job)
        val result = workChannel.trySend(workItem)

        // With an unlimited channel, trySend fails only after the channel is closed, so callers
        // after dealloc get an already cancelled Job.
        if (result.isClosed) {
            job.cancel(CancellationException("Worker is shutting down."))
        }
        return job
    }
}
