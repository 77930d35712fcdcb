/*
 * Suspends the caller until a callback resumes a cancellable continuation or the time limit
 * passes, and returns null on timeout.
 */
package co.ab180.airbridge.core.common.coroutine

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

private suspend fun <T> runWithTimeout(
    timeMillis: Long,
    function: (CancellableContinuation<T?>) -> Unit
): T? {
    // If the timeout fires first, result keeps its null default.
    var result: T? = null
    withTimeoutOrNull(timeMillis) {
        result = suspendCancellableCoroutine<T?> {
            function(it)
        }
    }

    return result
}

fun <T> CancellableContinuation<T>.resume(value: T) {
    // Resumes only while the continuation is still active, so a late callback after a timeout or
    // cancellation is dropped.
    if (isActive) resumeWith(Result.success(value))
}

suspend fun <T> suspendCoroutineWithTimeout(
    timeMillis: Long,
    block: (CancellableContinuation<T?>) -> Unit
): T? {
    return runWithTimeout(timeMillis, block)
}
