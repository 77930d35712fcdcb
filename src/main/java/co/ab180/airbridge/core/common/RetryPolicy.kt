/*
 * Counts consecutive failures atomically: failed() increments, canRetry() compares the count to
 * maxRetryCount, getDelayInMillis() derives a capped exponential delay, and succeeded() resets the
 * count to zero.
 */
package co.ab180.airbridge.core.common

import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min
import kotlin.math.pow

open class RetryPolicy(

    private val delayMillis: Long = 0L,

    private val maxDelayMillis: Long = 0L,

    private val multiplier: Double = 2.0,

    private val maxRetryCount: Int = Int.MAX_VALUE

) {

    private val failureCount = AtomicInteger(0)

    fun canRetry() = failureCount.get() < maxRetryCount
            
    fun failed() = failureCount.incrementAndGet()

    fun getDelayInMillis(): Long {
        val count = failureCount.get()
        if (count <= 1) {
            return 0L
        }

        // For example, delayMillis 1000, multiplier 2 and count 4 give 2^2*1000 = 4000, which is
        // then capped at maxDelayMillis.
        return min((multiplier.pow(count - 2) * delayMillis).toLong(), maxDelayMillis)
    }

    fun succeeded() = failureCount.set(0)

}
