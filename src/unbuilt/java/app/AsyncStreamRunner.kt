/*
 * Hands the guarded work to AsyncStreamBlock inside a coroutine started on SerialScope, and
 * suspends the caller until that coroutine produces its value.
 */
package app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import unnamed.AsyncStreamBlock
import unnamed.SdkInstance
import unnamed.Supplier2

/**
 * Runs [AsyncStreamBlock] asynchronously in [SerialScope] and returns its result once it finishes.
 */
internal class AsyncStreamRunner(
    private val enabled: Boolean,
    private val payload: Any?,
    private val retry: Boolean,
    private val silent: Boolean,
    private val config: SdkInstance,
    private val block: suspend CoroutineScope.() -> Any?,
    private val fallback: Supplier2<String>,
) {
    /**
     * The scope argument is not used to launch anything. await rethrows any exception from the
     * async body, and cancelling the caller stops the waiting but does not cancel the SerialScope
     * coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        SerialScope.async {
            AsyncStreamBlock(enabled, payload, retry, silent, config, block, fallback)(this)
        }.await()
}
