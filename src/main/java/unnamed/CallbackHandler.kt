package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Hands a billing callback's outcome to the coroutine that waits for it, once. */
class CallbackHandler(private val continuation: CancellableContinuation<Any?>) {
    companion object {
        @JvmStatic
        fun resume(handler: CallbackHandler, value: Any?) {
            if (handler.continuation.isActive) handler.continuation.resume(value)
        }

        @JvmStatic
        fun resumeWithError(handler: CallbackHandler, error: Throwable) {
            if (handler.continuation.isActive) handler.continuation.resumeWithException(error)
        }
    }
}
