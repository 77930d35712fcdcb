/*
 * Keeps log entries per tag until flush replays them, in insertion order, through the AbTimber
 * tree for a marker, and then drops that tag's entries.
 */
package co.ab180.airbridge.internal.log

import co.ab180.airbridge.core.common.log.AbTimber

import kotlin.jvm.JvmStatic

internal object LogBuffer {
    private val buffers: MutableMap<String, MutableList<LogData>> = mutableMapOf()

    @JvmStatic
    fun buffer(tag: String, level: Int, text: String, cause: Throwable? = null) {
        buffers
            .getOrPut(tag) { mutableListOf() }
            .add(LogData(level, text, cause))
    }

    @JvmStatic
    fun flush(tag: String, marker: String) {
        buffers[tag]?.forEach {
            // Entries with a throwable use the log overload that takes it; the rest use the
            // message-only overload.
            AbTimber.Forest.getTree(marker).run { it.throwable?.let { t -> log(it.priority, t, it.message) } ?: log(it.priority, it.message) }
        }
        // Because the tag is removed after replay, a second flush of the same tag logs nothing.
        buffers.remove(tag)
    }

    data class LogData(val priority: Int, val message: String, val throwable: Throwable?)
}
