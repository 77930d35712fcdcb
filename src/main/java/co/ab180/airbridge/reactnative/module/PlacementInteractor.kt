/*
 * Forwards tracking-link clicks, impressions and link creation from JavaScript to the SDK, and
 * reports each outcome through a pair of JavaScript callbacks. The companion's static functions
 * each invoke a JavaScript callback: with no arguments, with a map of a created link's URLs, or
 * with an error message.
 */
package co.ab180.airbridge.reactnative.module

import android.net.Uri
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.common.AirbridgeTrackingLink
import co.ab180.airbridge.common.OnSuccess
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import unnamed.InteractorResultCallback

/** Passes JavaScript's tracking-link clicks, impressions and new tracking links to the SDK. */
internal class PlacementInteractor(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "PlacementInteractor"

    @ReactMethod
    fun click(trackingLink: String, onSuccess: Callback, onFailure: Callback) {
        // Uri.parse does not check the string, so a malformed link still reaches the SDK.
        Airbridge.Interface.click(Uri.parse(trackingLink), success(4, onSuccess), InteractorResultCallback(5, onFailure))
    }

    @ReactMethod
    fun impression(trackingLink: String, onSuccess: Callback, onFailure: Callback) {
        Airbridge.Interface.impression(Uri.parse(trackingLink), success(8, onSuccess), InteractorResultCallback(9, onFailure))
    }

    @ReactMethod
    fun createTrackingLink(channel: String, option: ReadableMap, onSuccess: Callback, onFailure: Callback) {
        // filterValues drops null entries, so the cast to non-null values holds: {campaign=x,
        // term=null} goes through as {campaign=x}.
        @Suppress("UNCHECKED_CAST")
        Airbridge.Interface.createTrackingLink(
            channel,
            option.toHashMap().filterValues { it != null } as Map<String, Any>,
            success(6, onSuccess),
            InteractorResultCallback(7, onFailure),
        )
    }

    companion object {
        /** The raw result callback [kind] routes to [callback], typed as the call's success. */
        @Suppress("UNCHECKED_CAST")
        private fun <T> success(kind: Int, callback: Callback) = InteractorResultCallback(kind, callback) as OnSuccess<T>

        /**
         * Invokes the callback with no arguments, since the Unit result carries nothing.
         */
        @JvmStatic
        fun a(callback: Callback, unit: Unit) = callback.invoke()

        /**
         * Only the error's message reaches JavaScript.
         */
        @JvmStatic
        fun c(callback: Callback, error: Throwable) = callback.invoke(error.message)

        @JvmStatic
        fun b(callback: Callback, unit: Unit) = callback.invoke()

        @JvmStatic
        fun d(callback: Callback, error: Throwable) = callback.invoke(error.message)

        /**
         * Both URLs are sent as strings, under the keys shortURL and qrcodeURL.
         */
        @JvmStatic
        fun e(callback: Callback, link: AirbridgeTrackingLink) = callback.invoke(Arguments.createMap().apply {
            putString("shortURL", link.shortURL.toString())
            putString("qrcodeURL", link.qrcodeURL.toString())
        })

        @JvmStatic
        fun f(callback: Callback, error: Throwable) = callback.invoke(error.message)
    }
}
