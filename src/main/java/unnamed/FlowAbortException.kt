package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Thrown to abort a flow once no more elements are needed; carries no stack trace.
 */
class FlowAbortException(
    @JvmField @Transient val collector: FlowCollector<*>
) : CancellationException("Flow was aborted, no more elements needed") {
    /**
     * Skips capturing frames, so each abort is cheap; the trace is always empty.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = arrayOf()
        return this
    }
}
