/*
 * Walks the current call stack for the first frame whose class implements AirbridgeInterface, and
 * turns that class into a display name such as "Airbridge" or "Airbridge.X".
 */
package co.ab180.airbridge.internal.log

import co.ab180.airbridge.AirbridgeInterface

fun findCallerName(): String? {
    return Throwable().stackTrace.firstNotNullOfOrNull {
        var target: Class<*>? = null
        // Frames whose classes cannot be loaded are skipped instead of throwing. The result is
        // null when no frame matches.
        val result = runCatching {
            Class.forName(it.className).also {
                target = it
            }
        }
        if (result.isSuccess && AirbridgeInterface::class.java.isAssignableFrom(target)) {
            (target as Class<out AirbridgeInterface>?)?.nameOf()
        } else {
            null
        }
    }
}

fun <T : AirbridgeInterface> Class<T>.nameOf(): String {
    return if (this.name == AirbridgeInterface::class.java.name) {
        "Airbridge"
    } else {
        "Airbridge.${this.simpleName}"
    }
}
