/*
 * Forwards each event that JavaScript tracks to the SDK, together with its two attribute maps.
 */
package co.ab180.airbridge.reactnative.module

import co.ab180.airbridge.Airbridge
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

/** Passes the events JavaScript tracks to the SDK. */
internal class EventInteractor(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "EventInteractor"

    @ReactMethod
    fun trackEvent(category: String, semanticAttributes: ReadableMap?, customAttributes: ReadableMap?) {
        // toHashMap turns each React map into a plain map. An absent map stays null rather than
        // becoming empty.
        Airbridge.Interface.trackEvent(category, semanticAttributes?.toHashMap(), customAttributes?.toHashMap())
    }
}
