/*
 * Turns lifecycle callbacks into session bookkeeping for one SDK instance: backgrounding records a
 * timestamp on UserDataManager, and foregrounding after the session has expired resets it and may
 * queue an open event.
 */
package co.ab180.airbridge.internal.lifecycle

import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.common.Event
import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.core.lifecycle.Lifecycle
import co.ab180.airbridge.core.lifecycle.common.LifecycleType
import co.ab180.airbridge.internal.EventBuffer
import co.ab180.airbridge.internal.UserDataManager
import co.ab180.airbridge.internal.network.model.ActorType
import co.ab180.airbridge.internal.network.model.EventType
import java.util.concurrent.atomic.AtomicBoolean

/** Starts a session (an open event) when the app comes to the foreground after its session ended. */
internal class LifecycleObserver(private val token: String) {
    private val option by DebrisComponent.inject<AirbridgeOption>(named(token))
    private val user by DebrisComponent.inject<UserDataManager>(named(token))
    private val buffer by DebrisComponent.inject<EventBuffer>(named(token))
    private val started = AtomicBoolean(false)

    fun start() {
        // getAndSet makes start idempotent, so a second call returns before a second lifecycle
        // callback is registered.
        if (started.getAndSet(true)) return
        // Seconds become milliseconds; a 300-second timeout is passed as 300000.
        user.setSessionTimeout(option.sessionTimeoutSeconds * 1000)
        Lifecycle.register(token) { context ->
            when (context.type) {
                LifecycleType.FOREGROUNDED -> if (user.isSessionExpired(option.sessionTimeoutSeconds * 1000)) {
                    user.resetSession()
                    // The open event is skipped while firstOpen() returns true, but the session is
                    // reset either way.
                    if (!user.firstOpen()) buffer.trackEvent(EventType.OPEN, ActorType.USER, Event(EventType.OPEN.category), null)
                }
                LifecycleType.BACKGROUNDED -> user.updateBackgroundedTimestamp()
                else -> Unit
            }
        }
    }
}
