/*
 * Suspending lookups for four stores' install referrers and three providers' advertising ids; a
 * referrer lookup may return null, and AnalyticsModule treats an advertising id whose id is empty
 * as missing.
 */
package co.ab180.airbridge.internal.collecting

import co.ab180.airbridge.common.AdvertisingIdInfo
import co.ab180.airbridge.common.ReferrerDetails

/** Reads the install referrers and advertising ids that the device's stores hold. */
internal interface SessionStore {
    suspend fun fetchGoogleReferrer(): ReferrerDetails?
    suspend fun fetchMetaReferrer(): ReferrerDetails?
    suspend fun fetchGalaxyStoreReferrer(): ReferrerDetails?
    suspend fun fetchHuaweiReferrer(): ReferrerDetails?
    suspend fun fetchHuaweiAdvertisingId(): AdvertisingIdInfo
    suspend fun fetchGoogleAdvertisingId(): AdvertisingIdInfo
    suspend fun fetchAmazonAdvertisingId(): AdvertisingIdInfo
}
