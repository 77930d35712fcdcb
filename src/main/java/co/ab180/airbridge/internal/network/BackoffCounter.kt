/*
 * Steps through a fixed sequence, one place per adjust call: up for delays up to 100 and down
 * above it, never below index 1 except through reset. From index 0, three short delays make
 * current() return 5.
 */
package co.ab180.airbridge.internal.network

internal class BackoffCounter {
    private val limit = 100L
    private val fibonacciSteps = listOf(1, 2, 3, 5, 8, 13, 21, 32)
    private var index = 0

    fun adjust(delay: Long) {
        if (delay > limit) {
            if (index > 1) {
                index--
            }
        } else {
            if (index < fibonacciSteps.size - 1) {
                index++
            }
        }
    }

    fun current(): Int {
        return fibonacciSteps.getOrNull(index) ?: run {
            index = 0
            fibonacciSteps[0]
        }
    }

    fun reset() {
        index = 0
    }
}
