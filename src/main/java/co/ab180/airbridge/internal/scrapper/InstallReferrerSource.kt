/*
 * Declares suspending fetchers for install referrers from four stores and advertising ids from
 * three providers, so callers must invoke them from a coroutine.
 */
package co.ab180.airbridge.internal.scrapper

import co.ab180.airbridge.common.AdvertisingIdInfo
import co.ab180.airbridge.common.ReferrerDetails

/**
 * Abstraction over the install-referrer and advertising-id sources.
 */
internal interface InstallReferrerSource {
    suspend fun fetchGoogleReferrer(): ReferrerDetails
    suspend fun fetchHuaweiReferrer(): ReferrerDetails
    suspend fun fetchGalaxyStoreReferrer(): ReferrerDetails
    suspend fun fetchMetaReferrer(): ReferrerDetails

    /**
     * Every advertising-id lookup returns the same AdvertisingIdInfo type, whichever provider it
     * asks.
     */
    suspend fun fetchGoogleAdvertisingId(): AdvertisingIdInfo
    suspend fun fetchHuaweiAdvertisingId(): AdvertisingIdInfo
    suspend fun fetchSamsungAdvertisingId(): AdvertisingIdInfo
}
