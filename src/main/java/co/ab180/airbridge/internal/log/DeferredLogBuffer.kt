/*
 * Holds log entries in memory under a tag until flush replays them, in the order they were
 * appended, through the AbTimber tree of another tag, and then drops them.
 */
package co.ab180.airbridge.internal.log

import co.ab180.airbridge.core.common.log.AbTimber

internal object DeferredLogBuffer {
    private val pendingLogs = mutableMapOf<String, MutableList<LogData>>()

    @JvmStatic
    fun append(tag: String, priority: Int, message: String, throwable: Throwable? = null) {
        pendingLogs.getOrPut(tag) { mutableListOf() } += LogData(priority, message, throwable)
    }

    @JvmStatic
    fun flush(deferredTag: String, actualTag: String) {
        // An unknown tag logs nothing. Entries that carry a throwable use the log overload that
        // takes it.
        pendingLogs[deferredTag]?.forEach {
            it.throwable?.let { t -> AbTimber.Forest.getTree(actualTag).log(it.priority, t, it.message) }
                ?: AbTimber.Forest.getTree(actualTag).log(it.priority, it.message)
        }

        pendingLogs.remove(deferredTag)
    }

    data class LogData(
        val priority: Int,
        val message: String,
        val throwable: Throwable?
    )
}
