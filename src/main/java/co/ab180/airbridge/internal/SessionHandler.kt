/*
 * Closeable session contract: start, stop, and suspend to turn event seeds into strings.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.internal.tracking.EventSeed
import java.io.Closeable

internal interface SessionHandler : Closeable {
    fun start()

    fun stop()

    suspend fun sendRequest(seed: EventSeed): String
}
