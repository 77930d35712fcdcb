/*
 * Answers ad-id, install-referrer and deferred-deep-link queries for one tag. enable creates a
 * StoreApi that backs both exposed properties; its lookups run on its own CoroutineWorker and
 * report through callbacks, and stop deallocates that worker and clears both properties.
 */
package co.ab180.airbridge.internal.push.analytics

import co.ab180.airbridge.common.AdvertisingIdInfo
import co.ab180.airbridge.common.OnFailure
import co.ab180.airbridge.common.OnSuccess
import co.ab180.airbridge.common.ReferrerDetails
import co.ab180.airbridge.core.common.coroutine.CoroutineWorker
import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.internal.EventBuffer
import co.ab180.airbridge.internal.collecting.SessionStore
import co.ab180.airbridge.internal.model.DeferredDeeplink
import kotlinx.coroutines.Deferred

/** The SDK's read-only questions: ad ids, install referrers and the deferred deep link. */
internal interface AirbridgeApi {
    fun fetchAdvertisingIdInfo(key: String, onSuccess: OnSuccess<AdvertisingIdInfo>?, onFailure: OnFailure?): Boolean
    fun fetchReferrerDetails(key: String, onSuccess: OnSuccess<ReferrerDetails>?, onFailure: OnFailure?): Boolean
    fun getDeferredUserData(): Deferred<DeferredDeeplink>
}

/** Answers [AirbridgeApi] calls from the device's stores while the SDK is enabled. */
internal class AnalyticsModule {
    /**
     * Both properties hold the same StoreApi after enable, and are null before it and after stop.
     */
    var advertisingModule: AirbridgeApi? = null
        private set
    var referrerModule: AirbridgeApi? = null
        private set

    /**
     * Each call builds a fresh StoreApi with a new worker and replaces the previous one.
     */
    fun enable(tag: String) {
        val api = StoreApi(tag)
        advertisingModule = api
        referrerModule = api
    }

    fun stop() {
        (advertisingModule as? StoreApi)?.worker?.dealloc()
        advertisingModule = null
        referrerModule = null
    }

    private class StoreApi(tag: String) : AirbridgeApi {
        private val store by DebrisComponent.inject<SessionStore>(named(tag))
        private val buffer by DebrisComponent.inject<EventBuffer>(named(tag))
        /**
         * Named after the tag, so tag "main" gives a worker named "analytics-main".
         */
        val worker = CoroutineWorker("analytics-$tag")

        /**
         * Returns true as soon as the work is launched; the outcome arrives later through
         * onSuccess or onFailure. A null result becomes an IllegalStateException, and any
         * exception from block goes to onFailure, not to the caller.
         */
        private fun <T> fetch(onSuccess: OnSuccess<T>?, onFailure: OnFailure?, block: suspend () -> T?): Boolean {
            worker.launch {
                runCatching { block() ?: throw IllegalStateException("not available on this device") }
                    .onSuccess { onSuccess?.invoke(it) }
                    .onFailure { onFailure?.invoke(it) }
            }
            return true
        }

        override fun fetchAdvertisingIdInfo(key: String, onSuccess: OnSuccess<AdvertisingIdInfo>?, onFailure: OnFailure?) =
            fetch(onSuccess, onFailure) {
                // Keys are "google", "huawei" and "amazon"; any other key throws inside the
                // launched block and so reaches onFailure. An empty id counts as no id: if the
                // Amazon lookup returns an empty id, onFailure gets the "not available" error.
                when (key) {
                    "google" -> store.fetchGoogleAdvertisingId()
                    "huawei" -> store.fetchHuaweiAdvertisingId()
                    "amazon" -> store.fetchAmazonAdvertisingId()
                    else -> throw IllegalArgumentException("unknown advertising id: $key")
                }.takeIf { it.id.isNotEmpty() }
            }

        override fun fetchReferrerDetails(key: String, onSuccess: OnSuccess<ReferrerDetails>?, onFailure: OnFailure?) =
            fetch(onSuccess, onFailure) {
                // A null referrer from the store, or a key other than the four listed, ends in
                // onFailure.
                when (key) {
                    "google" -> store.fetchGoogleReferrer()
                    "huawei" -> store.fetchHuaweiReferrer()
                    "galaxy_store" -> store.fetchGalaxyStoreReferrer()
                    "meta" -> store.fetchMetaReferrer()
                    else -> throw IllegalArgumentException("unknown install referrer: $key")
                }
            }

        override fun getDeferredUserData(): Deferred<DeferredDeeplink> = buffer.getDeferredDeeplink()
    }
}
