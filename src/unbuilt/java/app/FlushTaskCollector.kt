/*
 * Makes the same flush call as FlushTask, but takes no scope argument.
 */
package app

/**
 * Runs [FlushWork.flush] on [task].
 */
internal class FlushTaskCollector(private val task: FlushWork) {
    suspend operator fun invoke() = task.flush()
}
