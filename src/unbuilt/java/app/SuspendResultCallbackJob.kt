/*
 * Runs operation.n() and passes the callback Result.success(Unit), or Result.failure carrying any
 * caught Exception, including CancellationException.
 */
package app

import unnamed.g50

private class SuspendResultCallbackJob(
    private val operation: g50,
    private val callback: (Result<Unit>) -> Unit,
) {
    suspend fun invoke() {
        val result =
            try {
                operation.n()
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        callback(result)
    }
}
