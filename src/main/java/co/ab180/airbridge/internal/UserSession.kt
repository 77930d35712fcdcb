/*
 * Handles deep links for one instance on a coroutine worker. handleDeeplink tracks the link an app
 * is opened with and, for tracking links, asks UserDataManager what deep link it resolves to.
 * handleDeferredDeeplink waits for EventBuffer's deferred deep link, which is completed once
 * tracking starts. createTrackingLink asks the server for a new short link. Results and errors
 * reach the caller through its callbacks.
 */
package co.ab180.airbridge.internal

import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.AirbridgeInterface
import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.common.AirbridgeTrackingLink
import co.ab180.airbridge.common.OnFailure
import co.ab180.airbridge.common.OnSuccess
import co.ab180.airbridge.core.common.coroutine.CoroutineWorker
import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.core.common.log.AbTimber
import java.util.concurrent.atomic.AtomicBoolean

/** Deep links: tracking links the app is opened with, the deferred one, and new tracking links. */
internal interface UserSession {
    fun handleDeeplink(intent: Intent, onSuccess: OnSuccess<Uri>?, onFailure: OnFailure?): Boolean
    fun handleDeferredDeeplink(onSuccess: OnSuccess<Uri?>?, onFailure: OnFailure?): Boolean
    fun handleDeferredDeeplink(apps: List<AirbridgeInterface>, onSuccess: OnSuccess<Uri?>?, onFailure: OnFailure?): Boolean
    fun createTrackingLink(
        channel: String,
        option: Map<String, Any>?,
        onSuccess: OnSuccess<AirbridgeTrackingLink>?,
        onFailure: OnFailure?
    )
}

internal class UserSessionImpl(private val token: String) : UserSession {
    private val option by DebrisComponent.inject<AirbridgeOption>(named(token))
    private val user by DebrisComponent.inject<UserDataManager>(named(token))
    private val buffer by DebrisComponent.inject<EventBuffer>(named(token))
    private val linkResolver by DebrisComponent.inject<LinkResolver>(named(token))
    private val worker = CoroutineWorker("user-session-$token")
    private val deferredHandled = AtomicBoolean(false)

    /** Resolves a tracking link to the app's deep link; other links are only tracked. */
    override fun handleDeeplink(intent: Intent, onSuccess: OnSuccess<Uri>?, onFailure: OnFailure?): Boolean {
        // An intent without data is neither tracked nor handled.
        val uri = intent.data ?: return false
        if (!linkResolver.isTrackingLink(uri)) {
            // Non-tracking links are still tracked as deep-link opens unless the option limits
            // tracking to the SDK's own links.
            if (!option.isTrackAirbridgeDeeplinkOnlyEnabled) buffer.trackDeeplink(uri.toString())
            return false
        }
        buffer.trackDeeplink(uri.toString())
        worker.launch {
            runCatching { user.createTrackingLink(option.name, uri.toString()) }
                .onSuccess { result -> onSuccess?.invoke(Uri.parse(result.deeplink ?: result.fallback ?: uri.toString())) }
                .onFailure { onFailure?.invoke(it) }
        }
        return true
    }

    /** The deferred deep link is handed on once per start; its value is null when there is none. */
    override fun handleDeferredDeeplink(onSuccess: OnSuccess<Uri?>?, onFailure: OnFailure?): Boolean {
        // Only the first call per instance launches; later calls return false and never invoke
        // their callbacks, and the await finishes only once tracking has started.
        if (deferredHandled.getAndSet(true)) return false
        worker.launch {
            runCatching { buffer.getDeferredDeeplink().await() }
                .onSuccess { deeplink ->
                    AbTimber.getTree(token).i("Deferred deeplink: ${deeplink.url}")
                    onSuccess?.invoke(deeplink.url?.let { Uri.parse(it) })
                }
                .onFailure { onFailure?.invoke(it) }
        }
        return true
    }

    /**
     * Delegates to the single-app overload, so it shares that overload's once-only flag.
     */
    override fun handleDeferredDeeplink(apps: List<AirbridgeInterface>, onSuccess: OnSuccess<Uri?>?, onFailure: OnFailure?): Boolean =
        handleDeferredDeeplink(onSuccess, onFailure)

    override fun createTrackingLink(
        channel: String,
        option: Map<String, Any>?,
        onSuccess: OnSuccess<AirbridgeTrackingLink>?,
        onFailure: OnFailure?
    ) {
        worker.launch {
            // A null option map becomes empty, and generateTrackingLink adds the channel to it.
            runCatching { user.generateTrackingLink(channel, option.orEmpty()) }
                .onSuccess { onSuccess?.invoke(it) }
                .onFailure { onFailure?.invoke(it) }
        }
    }
}
