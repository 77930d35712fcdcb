/*
 * Fans Activity lifecycle events out to named channels, each backed by a LifecycleRunner that
 * pairs a rendezvous Channel with an emitter worker and a receiver worker. emit builds one
 * LifecycleContext per registered name from the activity's intent, lets that runner's integration
 * override the deep link, sends it through the runner, then disposes the intent for that name.
 * register makes sure a runner exists and feeds every received context to the callback. unregister
 * and revoke tear down one or all runners and drop them from the shared map.
 */
package co.ab180.airbridge.core.lifecycle

import android.app.Activity
import android.content.Intent
import co.ab180.airbridge.AirbridgeLifecycleIntegration
import co.ab180.airbridge.core.common.coroutine.SerialCoroutineWorker
import co.ab180.airbridge.core.common.coroutine.SingleCoroutineWorker
import co.ab180.airbridge.core.common.util.DeepLinkValidator
import co.ab180.airbridge.core.lifecycle.common.LifecycleContext
import co.ab180.airbridge.core.lifecycle.common.LifecycleType
import co.ab180.airbridge.core.lifecycle.extension.dispose
import co.ab180.airbridge.core.lifecycle.extension.getReferrer
import co.ab180.airbridge.core.lifecycle.extension.isDisposed
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.ConcurrentHashMap

object Lifecycle {
    private class LifecycleRunner(
        val name: String,
        var lifecycleIntegration: AirbridgeLifecycleIntegration? = null,
    ) {
        /**
         * Created with no buffer, so each send suspends inside the emitter worker until the
         * register loop takes the context.
         */
        private val channel = Channel<LifecycleContext>()
        private val receiverWorker = SingleCoroutineWorker("lifecycle-runner-receiver-$name")
        private val emitterWorker = SerialCoroutineWorker("lifecycle-runner-emitter-$name")

        fun emit(context: LifecycleContext) {
            emitterWorker.launch {
                channel.send(context)
            }
        }

        fun register(block: suspend (LifecycleContext) -> Unit) {
            receiverWorker.launch {
                // Iterating the channel ends only once it is closed, which unregister does.
                for (context in channel) {
                    block(context)
                }
            }
        }

        fun revoke() {
            unregister()
        }

        fun unregister() {
            receiverWorker.dealloc()
            emitterWorker.dealloc()
            channel.close()
        }
    }

    private val runners = ConcurrentHashMap<String, LifecycleRunner>()
    private fun withIntegrationData(
        lifecycleIntegration: AirbridgeLifecycleIntegration?,
        activity: Activity,
        context: LifecycleContext,
    ): LifecycleContext {
        // An empty string from the integration counts as absent, so the intent-derived context is
        // returned unchanged.
        val deeplink = lifecycleIntegration?.getDataString(activity)?.takeIf { it.isNotEmpty() }
        if (deeplink != null) {
            // Example: the integration returns a link whose scheme is the package name and whose
            // host is expo-development-client. The result keeps type, referrer and time, sets
            // action to ACTION_VIEW and sets dataString to null rather than falling back to the
            // intent's data.
            return LifecycleContext(
                type = context.type,
                action = Intent.ACTION_VIEW,
                dataString = if (DeepLinkValidator.isValid(activity, deeplink)) deeplink else null,
                referrer = context.referrer,
                timeInMillis = context.timeInMillis,
            )
        }

        return context
    }

    private fun createContext(
        name: String,
        lifecycleIntegration: AirbridgeLifecycleIntegration?,
        type: LifecycleType,
        activity: Activity,
    ): LifecycleContext {
        val action = activity.intent?.action
        // An intent that emit has already disposed for this channel name yields no data string,
        // while action and referrer are still read.
        val dataString = if (activity.intent?.isDisposed(name) == true) {
            null
        } else {
            activity.intent?.dataString?.takeIf { DeepLinkValidator.isValid(activity, it) }
        }
        val referrer = activity.intent?.getReferrer()?.authority
        val timestamp = System.currentTimeMillis()

        val lifecycle = LifecycleContext(
            type = type,
            action = action,
            dataString = dataString,
            referrer = referrer,
            timeInMillis = timestamp,
        )

        // Only LAUNCHED and FOREGROUNDED consult the integration; every other type keeps the
        // intent-derived values.
        return when (lifecycle.type) {
            LifecycleType.LAUNCHED,
            LifecycleType.FOREGROUNDED -> withIntegrationData(lifecycleIntegration, activity, lifecycle)

            else -> lifecycle
        }
    }

    fun addChannel(name: String) {
        if (runners.containsKey(name)) return

        runners[name] = LifecycleRunner(name = name)
    }

    /**
     * An existing runner keeps its channel and workers and only has its integration replaced, even
     * with null.
     */
    fun addChannel(name: String, lifecycleIntegration: AirbridgeLifecycleIntegration?) {
        if (runners.containsKey(name)) {
            runners[name]?.lifecycleIntegration = lifecycleIntegration
        } else {
            runners[name] = LifecycleRunner(name = name, lifecycleIntegration = lifecycleIntegration)
        }
    }

    /**
     * dispose runs only after that name's context is built, so isDisposed in createContext
     * reflects earlier emits, not this one.
     */
    fun emit(type: LifecycleType, activity: Activity) {
        runners.forEach {
            it.value.emit(
                createContext(
                    name = it.key,
                    lifecycleIntegration = it.value.lifecycleIntegration,
                    type = type,
                    activity = activity,
                )
            )

            activity.intent?.dispose(it.key)
        }
    }

    /**
     * Creates the runner without an integration only when the name is new; an integration set
     * earlier through addChannel is kept.
     */
    fun register(name: String, block: suspend (LifecycleContext) -> Unit) {
        addChannel(name)
        runners[name]?.register(block)
    }

    /**
     * Every runner is torn down before the map is cleared, so later emits reach nothing until
     * channels are added again.
     */
    fun revoke() {
        runners.forEach {
            it.value.revoke()
        }
        runners.clear()
    }

    /**
     * Unknown names are ignored.
     */
    fun unregister(name: String) {
        runners[name]?.unregister()
        runners.remove(name)
    }
}
