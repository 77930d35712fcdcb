/*
 * Declares the suspending network operations that internal code calls: posting event and report
 * chunks with a timestamp, resolving deferred deeplinks, and fetching, creating or looking up
 * tracking links. Each must be called from a coroutine. Calls with nullable return types can come
 * back without a result. Event, report, deferred-deeplink and link-creation calls declare non-null
 * results.
 */
package co.ab180.airbridge.internal.api

import co.ab180.airbridge.core.common.network.Response
import co.ab180.airbridge.internal.network.body.EventChunk
import co.ab180.airbridge.internal.network.body.ReportChunk
import co.ab180.airbridge.internal.network.model.DeferredDeeplinkPriority
import co.ab180.airbridge.internal.network.model.DeviceInfo
import co.ab180.airbridge.internal.network.model.ReportType
import co.ab180.airbridge.internal.network.response.DeferredDeeplinkResult
import co.ab180.airbridge.internal.network.response.GeneratedTrackingLinkInfo
import co.ab180.airbridge.internal.network.response.TrackingLinkResult

internal interface NetworkApi {
    suspend fun sendEvents(timestamp: Long, chunk: EventChunk): Response
    suspend fun sendReport(type: ReportType, timestamp: Long, chunk: ReportChunk): Response
    suspend fun requestDeferredDeeplink(
        url: String,
        deviceInfo: DeviceInfo
    ): DeferredDeeplinkResult
    /**
     * Takes a caller-supplied timeout in milliseconds, the only method here with one. It may
     * return null instead of a parameter map.
     */
    suspend fun fetchTrackingLinkParams(
        appName: String,
        trackingLink: String,
        timeoutInMilliseconds: Int
    ): Map<String, String>?

    suspend fun fetchTrackingLink(url: String, key: String): TrackingLinkResult?
    suspend fun createTrackingLink(
        appName: String,
        params: Map<String, Any>
    ): GeneratedTrackingLinkInfo
    suspend fun fetchDeeplinkKey(priority: DeferredDeeplinkPriority): String?
    suspend fun getTrackingLinkBySuffix(suffix: String): TrackingLinkResult?
    suspend fun getTrackingLink(airbridgeTrackingLink: String): TrackingLinkResult?
}
