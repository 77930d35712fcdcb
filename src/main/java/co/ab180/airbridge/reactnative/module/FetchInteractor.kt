/*
 * Answers JavaScript's requests for device identifiers and install referrers by calling the SDK's
 * fetch methods. The UUID fetches report through two JavaScript callbacks, wrapped as SDK result
 * callbacks. The advertising-id and referrer fetches settle a promise instead, resolving it with a
 * map or rejecting it with an error code. A store name that matches no branch rejects at once.
 */
package co.ab180.airbridge.reactnative.module

import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.common.AdvertisingIdInfo
import co.ab180.airbridge.common.OnFailure
import co.ab180.airbridge.common.OnSuccess
import co.ab180.airbridge.common.ReferrerDetails
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import unnamed.InteractorResultCallback

/** Passes JavaScript the device's ids and install referrers that the SDK fetches. */
internal class FetchInteractor(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "FetchInteractor"

    @ReactMethod
    fun fetchDeviceUUID(onSuccess: Callback, onFailure: Callback) {
        Airbridge.Interface.fetchDeviceUUID(success(0, onSuccess), InteractorResultCallback(1, onFailure))
    }

    @ReactMethod
    fun fetchAirbridgeGeneratedUUID(onSuccess: Callback, onFailure: Callback) {
        Airbridge.Interface.fetchAirbridgeGeneratedUUID(success(2, onSuccess), InteractorResultCallback(3, onFailure))
    }

    /** [store] is google, huawei or amazon. */
    @ReactMethod
    fun fetchAdvertisingIdInfo(store: String, promise: Promise) {
        // The success map carries the id and the limit-ad-tracking flag under the names JavaScript
        // reads.
        val onSuccess = OnSuccess<AdvertisingIdInfo> {
            promise.resolve(Arguments.createMap().apply {
                putString("id", it.id)
                putBoolean("isLimitAdTrackingEnabled", it.isLimitAdTrackingEnabled)
            })
        }
        // Failures reject with fetch_failed, the error's message and the error itself.
        val onFailure = OnFailure { promise.reject("fetch_failed", it.message, it) }
        // Each fetch returns whether it started. A store that matches no branch, such as apple,
        // reaches else and counts as not started.
        val started = when (store) {
            "google" -> Airbridge.Interface.fetchGoogleAdvertisingIdInfo(onSuccess, onFailure)
            "huawei" -> Airbridge.Interface.fetchHuaweiAdvertisingIdInfo(onSuccess, onFailure)
            "amazon" -> Airbridge.Interface.fetchAmazonAdvertisingIdInfo(onSuccess, onFailure)
            else -> false
        }
        // Only a fetch that did not start rejects here, with not_fetched and the store's name.
        if (!started) promise.reject("not_fetched", "Advertising id of $store is not fetched")
    }

    /** [store] is google, huawei, galaxy_store or meta. */
    @ReactMethod
    fun fetchInstallReferrerDetails(store: String, promise: Promise) {
        val onSuccess = OnSuccess<ReferrerDetails> {
            promise.resolve(Arguments.createMap().apply {
                putString("installReferrer", it.installReferrer)
                // React maps have no long type, so the second counts go over as doubles.
                putDouble("referrerClickTimestampSeconds", it.referrerClickTimestampSeconds.toDouble())
                putDouble("installBeginTimestampSeconds", it.installBeginTimestampSeconds.toDouble())
            })
        }
        val onFailure = OnFailure { promise.reject("fetch_failed", it.message, it) }
        // Store names must match exactly, case included, so Google reaches else.
        val started = when (store) {
            "google" -> Airbridge.Interface.fetchGoogleInstallReferrerDetails(onSuccess, onFailure)
            "huawei" -> Airbridge.Interface.fetchHuaweiInstallReferrerDetails(onSuccess, onFailure)
            "galaxy_store" -> Airbridge.Interface.fetchGalaxyStoreInstallReferrerDetails(onSuccess, onFailure)
            "meta" -> Airbridge.Interface.fetchMetaInstallReferrerDetails(onSuccess, onFailure)
            else -> false
        }
        if (!started) promise.reject("not_fetched", "Install referrer of $store is not fetched")
    }

    companion object {
        /** The raw result callback [kind] routes to [callback], typed as the call's success. */
        @Suppress("UNCHECKED_CAST")
        private fun <T> success(kind: Int, callback: Callback) = InteractorResultCallback(kind, callback) as OnSuccess<T>

        /**
         * Passes the UUID to the JavaScript callback as its only argument.
         */
        @JvmStatic
        fun a(callback: Callback, deviceUUID: String) = callback.invoke(deviceUUID)

        /**
         * Hands JavaScript only the error's message, which may be null.
         */
        @JvmStatic
        fun b(callback: Callback, error: Throwable) = callback.invoke(error.message)

        @JvmStatic
        fun d(callback: Callback, generatedUUID: String) = callback.invoke(generatedUUID)

        /**
         * As in b, only the error's message crosses to JavaScript.
         */
        @JvmStatic
        fun c(callback: Callback, error: Throwable) = callback.invoke(error.message)
    }
}
