/*
 * Steps through a fixed delay table driven by measured elapsed time, and reset returns to the
 * first entry.
 */
package co.ab180.airbridge.internal.util

internal class FibonacciBackoff {
    private val thresholdMs: Long = 100L
    private val delays = listOf(1, 2, 3, 5, 8, 13, 21, 32)
    private var index = 0

    fun reset() {
        index = 0
    }

    fun adjust(elapsedMs: Long) {
        when {
            // A call slower than 100 ms steps back toward shorter delays, but never below index 1.
            elapsedMs > thresholdMs -> {
                if (index <= 1) return
                index -= 1
            }

            else -> {
                // A call of 100 ms or less steps toward longer delays, stopping at the last entry,
                // 32.
                if (index >= delays.size - 1) return
                index += 1
            }
        }
    }

    fun currentDelay(): Int {
        // An index outside the table resets to 0 and returns 1.
        return delays.getOrElse(index) {
            index = 0
            delays[index]
        }
    }
}
