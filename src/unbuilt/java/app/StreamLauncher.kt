/*
 * Runs the line pump on the IO dispatcher so that blocking reads stay off the caller's thread,
 * then logs under the session tag once reading stops.
 */
package app

import java.io.BufferedReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext
import unnamed.ErrorReporter

/**
 * Pumps the lines of [reader] into the channel on the IO dispatcher, then logs that the reader is exhausted.
 */
internal class StreamLauncher(
    private val session: StreamSession,
    private val reader: BufferedReader,
) {
    suspend operator fun invoke(channel: ProducerScope<String>) {
        // withContext suspends until the pump returns, so the log below runs only after end of
        // input, and a cancellation or read exception skips it.
        withContext(Dispatchers.IO) {
            LineChannelPump(session, reader, channel)(this)
        }
        ErrorReporter.logTagged(StreamSession.TAG) { exhaustedMessage() }
    }

    private fun exhaustedMessage(): String = "DUST stream reader is exhausted. Closing the line channel."
}
