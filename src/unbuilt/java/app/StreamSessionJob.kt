/*
 * Runs one stream session from start to finish: optional preparation first, then the session's
 * runStream with the starter taken from holder, then a completion log.
 */
package app

import kotlinx.coroutines.CoroutineScope
import unnamed.ErrorReporter
import unnamed.PairPayload

/**
 * Prepares [preStart] if present, then runs the stream for the session held by [holder].
 */
internal class StreamSessionJob(
    private val preStart: StreamStarter?,
    private val session: StreamSession,
    private val holder: PairPayload,
    private val streamId: String,
    private val listener: StreamListener,
    private val callback: StreamCallback,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Preparation finishes before runStream starts, and a null preStart skips it.
        preStart?.prepare()
        session.runStream(
            scope,
            (holder.value ?: throw UninitializedPropertyAccessException("streamSession")) as StreamStarter,
            streamId,
            listener,
            callback,
        )
        // Runs only if runStream returns normally, so an exception skips this log.
        ErrorReporter.logTagged(StreamSession.TAG) { streamFinishedMessage() }
    }

    private fun streamFinishedMessage(): String = "Stream job finished"
}
