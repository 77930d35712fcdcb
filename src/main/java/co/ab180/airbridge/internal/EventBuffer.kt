/*
 * Gates, queues and sends the instance's events. startTracking turns tracking on and starts the
 * lifecycle observer. On the first open it also queues an install event and loads the deferred
 * deep link. Every event goes through track, which builds the body on the worker, enqueues it,
 * asks the dispatcher to send, and forwards any attribution result in the reply to
 * AttributionTracker. deferredDeeplink is what UserSession awaits.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.common.Event
import co.ab180.airbridge.common.OnFailure
import co.ab180.airbridge.common.OnSuccess
import co.ab180.airbridge.core.common.coroutine.SerialCoroutineWorker
import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.core.common.log.AbTimber
import co.ab180.airbridge.core.common.parser.json.JSONTo
import co.ab180.airbridge.internal.lifecycle.LifecycleObserver
import co.ab180.airbridge.internal.model.DeferredDeeplink
import co.ab180.airbridge.internal.model.EventSeed
import co.ab180.airbridge.internal.network.body.EventBody
import co.ab180.airbridge.internal.network.model.EventRequest
import co.ab180.airbridge.internal.network.model.EventType
import co.ab180.airbridge.internal.network.model.GoalData
import co.ab180.airbridge.internal.network.model.TriggerType
import co.ab180.airbridge.internal.queue.EventDispatcher
import co.ab180.airbridge.internal.queue.EventQueue
import co.ab180.airbridge.internal.user.session.DeepLinkRepository
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import org.json.JSONObject

/** The instance's events: whether they are tracked, and queuing and sending each one. */
internal interface EventBuffer {
    val isTrackingEnabled: Boolean
    fun startTracking()
    fun stopTracking()
    fun trackEvent(type: EventType, request: EventRequest, event: Event, attributes: Map<String, Any?>?)
    fun trackLink(type: EventType, trackingLink: String, onSuccess: OnSuccess<Unit>?, onFailure: OnFailure?): Boolean
    fun trackDeeplink(deeplink: String)
    fun registerPushToken(token: String)
    fun getDeferredDeeplink(): CompletableDeferred<DeferredDeeplink>
}

internal class EventBufferImpl(private val token: String) : EventBuffer {
    private val option by DebrisComponent.inject<AirbridgeOption>(named(token))
    private val user by DebrisComponent.inject<UserDataManager>(named(token))
    private val repository by DebrisComponent.inject<DeepLinkRepository>(named(token))
    private val queue by DebrisComponent.inject<EventQueue>(named(token))
    private val dispatcher by DebrisComponent.inject<EventDispatcher>(named(token))
    private val attribution by DebrisComponent.inject<AttributionTracker>(named(token))
    private val lifecycleObserver by DebrisComponent.inject<LifecycleObserver>(named(token))

    private val worker = SerialCoroutineWorker("event-buffer-$token")
    private val trackingEnabled = AtomicBoolean(false)
    /**
     * CompletableDeferred ignores completions after the first, so only the first value set here is
     * ever seen by waiters.
     */
    private val deferredDeeplink = CompletableDeferred<DeferredDeeplink>()
    private var installJob: Job? = null

    override val isTrackingEnabled: Boolean get() = trackingEnabled.get()

    override fun startTracking() {
        if (trackingEnabled.getAndSet(true)) return
        AbTimber.getTree(token).i("Tracking is started")
        lifecycleObserver.start()
        // The stored flag is cleared before the install event is queued, so later starts take the
        // other branch.
        if (user.firstOpen()) {
            user.firstOpen(false)
            track(EventSeed(EventType.INSTALL, chkInstallReferrer = true))
            // A failing request still completes the deferred with an empty DeferredDeeplink, so
            // waiters are not left suspended.
            installJob = worker.launch {
                val installInfo = runCatching { user.loadInstallInfo() }
                    .onFailure { AbTimber.getTree(token).w("Deferred deeplink request failed: $it") }
                    .getOrNull()
                deferredDeeplink.complete(installInfo ?: DeferredDeeplink())
            }
        } else if (installJob == null) {
            deferredDeeplink.complete(DeferredDeeplink())
        }
    }

    override fun stopTracking() {
        // Stopping only clears the flag; events already queued stay in the queue.
        if (trackingEnabled.getAndSet(false)) AbTimber.getTree(token).i("Tracking is stopped")
    }

    override fun trackEvent(type: EventType, request: EventRequest, event: Event, attributes: Map<String, Any?>?) {
        // Semantic attributes set on the event win; the passed attributes are used only when the
        // event's are null.
        val goal = GoalData(event.category, event.semanticAttributes ?: attributes, event.customAttributes)
        track(EventSeed(type, triggerType = TriggerType.USER, goalData = goal))
    }

    override fun trackLink(type: EventType, trackingLink: String, onSuccess: OnSuccess<Unit>?, onFailure: OnFailure?): Boolean {
        // While stopped this returns false before track runs, so neither callback is invoked.
        if (!isTrackingEnabled) return false
        track(EventSeed(type, deeplink = trackingLink), onSuccess, onFailure)
        return true
    }

    override fun trackDeeplink(deeplink: String) = track(EventSeed(EventType.DEEPLINK_OPEN, triggerType = TriggerType.DEEPLINK, deeplink = deeplink))

    override fun registerPushToken(token: String) {
        repository.setPushToken(token)
    }

    override fun getDeferredDeeplink(): CompletableDeferred<DeferredDeeplink> = deferredDeeplink

    /** Queues the event and sends the queue; dropped while tracking is stopped. */
    private fun track(seed: EventSeed, onSuccess: OnSuccess<Unit>? = null, onFailure: OnFailure? = null) {
        // Events arriving while stopped are dropped, not saved for later, and onFailure gets an
        // IllegalStateException.
        if (!isTrackingEnabled) {
            AbTimber.getTree(token).w("Tracking is stopped, the event is dropped: ${seed.eventType}")
            onFailure?.invoke(IllegalStateException("tracking is stopped"))
            return
        }
        worker.launch {
            try {
                // A null body ends the launch without calling either callback.
                val body = user.fetchDeviceInfo(seed) ?: return@launch
                // Each queued body gets its own fresh UUID, separate from the eventUUID inside the
                // body.
                queue.enqueue(seed.eventType.ordinal, EventBody(UUID.randomUUID().toString(), seed.createdTimeMillis, JSONObject(body)))
                // Only a reply with an attributionResult object reaches AttributionTracker, with
                // each value turned into a string.
                dispatcher.dispatch()?.optJSONObject("attributionResult")?.let { result ->
                    @Suppress("UNCHECKED_CAST")
                    attribution.report(JSONTo.toMap(result).mapValues { it.value.toString() })
                }
                onSuccess?.invoke(Unit)
            } catch (e: Exception) {
                AbTimber.getTree(token).w("Events are kept to send later: $e")
                // Failures in building, enqueueing or dispatching all reach onFailure; the
                // exception is not rethrown.
                onFailure?.invoke(e)
            }
        }
    }
}
