/*
 * Waits initialDelay, requests a first flush, then repeats wait, log and flush while m78.v(scope)
 * holds. Only the repeated flushes are logged.
 */
package app

import unnamed.g50
import unnamed.m01
import unnamed.m78
import unnamed.r60
import unnamed.rt2
import unnamed.x90

/**
 * Requests a data flush after [initialDelay], then again after every policy interval while the scope is active.
 */
private class AutoSyncFlushCoroutine(
    private val policy: p5,
    private val initialDelay: Long,
) {
    suspend operator fun invoke(scope: m01) {
        val intervalMillis = policy.g
        rt2.k(initialDelay)
        g50.m.z(policy.a).t()
        while (m78.v(scope)) {
            // policy.g is passed to rt2.k unchanged, through the same call that received
            // initialDelay, with no unit conversion.
            rt2.k(intervalMillis)
            x90.c(p5.m, r60.V) { getFlushMessage() }
            g50.m.z(policy.a).t()
        }
    }

    private companion object {
        fun getFlushMessage(): String = "Requesting data flush from automatic sync policy"
    }
}
