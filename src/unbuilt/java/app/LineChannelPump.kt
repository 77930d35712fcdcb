/*
 * Moves lines from a reader into a producer channel one at a time, stopping at end of input or
 * when the scope is cancelled.
 */
package app

import java.io.BufferedReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive

/**
 * Sends each line read from [reader] to [channel] until no more lines are available.
 */
internal class LineChannelPump(
    private val session: StreamSession,
    private val reader: BufferedReader,
    private val channel: ProducerScope<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (true) {
            // Checked before each read, so a cancelled scope throws CancellationException instead
            // of blocking on another line.
            scope.coroutineContext.ensureActive()
            // A null line ends the pump normally, and send suspends while the channel is full.
            val line = StreamSession.readLine(scope, reader) ?: return
            channel.send(line)
        }
    }
}
