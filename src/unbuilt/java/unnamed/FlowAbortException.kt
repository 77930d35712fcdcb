package unnamed

import java.util.concurrent.CancellationException

/**
 * Thrown to abort a flow once no more elements are needed; carries no stack trace.
 */
class FlowAbortException(
    @JvmField @Transient val collector: FlowOwner
) : CancellationException("Flow was aborted, no more elements needed") {
    /**
     * Skips capturing frames, so each abort is cheap; the trace is always empty.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = arrayOf()
        return this
    }
}
