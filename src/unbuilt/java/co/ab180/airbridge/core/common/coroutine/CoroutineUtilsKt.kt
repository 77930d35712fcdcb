/*
 * Suspends on a callback-style block until it resumes the given continuation or the timeout
 * elapses, yielding the value or null; the resume helper only resumes continuations that are still
 * active.
 */
@file:JvmName("CoroutineUtilsKt")

package co.ab180.airbridge.core.common.coroutine

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

private suspend fun <T> awaitWithTimeoutOrNull(
    timeMillis: Long,
    block: (continuation: CancellableContinuation<T>) -> Unit
): T? {
    var result: T? = null
    withTimeoutOrNull(timeMillis) {
        result = suspendCancellableCoroutine(block = block)
    }
    // Remains null when the timeout fires first.
    return result
}

fun <T> CancellableContinuation<T>.resume(value: T) {
    if (isActive) {
        resumeWith(Result.success(value))
    }
}

suspend fun <T> suspendCoroutineWithTimeout(
    timeMillis: Long,
    block: (continuation: CancellableContinuation<T>) -> Unit
): T? = awaitWithTimeoutOrNull(timeMillis, block)
