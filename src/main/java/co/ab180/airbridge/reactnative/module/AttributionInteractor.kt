/*
 * Bridges attribution results to JavaScript through one PendingEmitter shared by every module
 * instance, which holds results until a listener is added.
 */
package co.ab180.airbridge.reactnative.module

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import unnamed.DispatchFunction2

/**
 * Hands JavaScript the attribution result the SDK receives, as the event `airbridge.attribution`;
 * a result that arrives before JavaScript listens is kept until it does.
 */
internal class AttributionInteractor(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    /**
     * Each new module points the shared emitter at its context and marks it as not listening, so
     * results wait until addListener runs again.
     */
    init {
        emitter.attach(reactContext)
    }

    override fun getName(): String = "AttributionInteractor"

    @ReactMethod
    fun addListener(eventName: String) = emitter.listen(reactContext)

    @ReactMethod
    fun removeListeners(count: Double) = emitter.mute(reactContext)

    companion object {
        // Each entry of a result becomes a string field of a React map.
        private val emitter = PendingEmitter<Map<String, String>>("airbridge.attribution") { result ->
            Arguments.createMap().apply { result.forEach { (key, value) -> putString(key, value) } }
        }

        @JvmField
        @Suppress("UNCHECKED_CAST")
        val onAttributionReceived = DispatchFunction2(2) as (Map<String, String>) -> Unit

        // Hands the result to the emitter, which sends it now or queues it.
        @JvmStatic
        fun b(result: Map<String, String>) = emitter.emit(result)
    }
}
