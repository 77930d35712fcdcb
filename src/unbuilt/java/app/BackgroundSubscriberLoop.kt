/*
 * Runs each subscriber in turn, so one failing subscriber does not stop the rest.
 * CancellationException is rethrown so that cancellation ends the loop.
 */
package app

import java.util.concurrent.CancellationException
import unnamed.m01
import unnamed.r60
import unnamed.x90

/**
 * Runs every subscriber received from the channel; failures other than cancellation are logged.
 */
private class BackgroundSubscriberLoop(
    private val subscribers: o,
) {
    suspend operator fun invoke(scope: m01) {
        val subscribers = subscribers
        val iterator = subscribers.a.iterator()
        while (iterator.a()) {
            val subscriber = iterator.c()
            try {
                subscriber()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                x90.b(
                    scope,
                    r60.E,
                    e,
                ) { getBackgroundErrorMessage() }
            }
        }
    }

    private companion object {
        fun getBackgroundErrorMessage(): String = "Background event subscriber threw."
    }
}
