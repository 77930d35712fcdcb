/*
 * Collects ad impressions in memory, one per key, and sends them in batches to a remote tracking
 * endpoint, along with single ad-detail events. addImpressionItem fills the shared concurrent map;
 * requestImpressionTracking() takes a snapshot of it, sends that through the private helper on the
 * injected dispatcher, and then removes only the entries it sent. The list overload sends the
 * impressions it is given and leaves the map alone. Each request carries store and nUid from
 * ParameterRepository plus either an impression list or a detail item.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.core.data.dto.ImpressionItem
import co.vellezo.g.offerwall.core.data.dto.PubAdDetailItem
import co.vellezo.g.offerwall.core.data.dto.TrackingRequest
import co.vellezo.g.offerwall.core.data.dto.toDto
import co.vellezo.offerwall.core.TrackingRemoteDataSource
import co.vellezo.offerwall.core.TrackingRemoteDataSourceImpl
import co.vellezo.g.offerwall.model.entity.AOGImpressionItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

class TrackingRepositoryImpl(
    private val trackingRemoteDataSource: TrackingRemoteDataSource,
    private val parameterRepository: ParameterRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : TrackingRepository {
    /**
     * Holds impressions not yet sent, keyed by ImpressionItem.getKey().
     */
    private val impressionItems = ConcurrentHashMap<String, ImpressionItem>()

    private suspend fun requestImpressionTrackingInternal(
        impressions: List<ImpressionItem>
    ): Unit = withContext(coroutineDispatcher) {
        // Failures are swallowed; tracking is best effort
        runCatching {
            // An empty list returns before any request is built, so no network call is made.
            if (impressions.isEmpty())
                return@withContext
            val request = TrackingRequest(
                parameterRepository.store,
                parameterRepository.nUid,
                impressions,
                null
            )
            (trackingRemoteDataSource as TrackingRemoteDataSourceImpl).trackingApi.sendTracking(
                TYPE_IMPRESSION_TRACKING,
                request
            )
        }
    }

    override suspend fun addImpressionItem(campaignId: Long, adId: Long, tab: String): Boolean {
        val item = ImpressionItem(campaignId, adId, tab)
        // A duplicate key returns false and keeps the item already stored.
        if (impressionItems.containsKey(item.getKey())) return false
        impressionItems[item.getKey()] = item
        return true
    }

    override suspend fun requestImpressionTracking() {
        if (impressionItems.isEmpty()) return
        // The snapshot lets items added while the send runs stay in the map for the next call.
        val batch = impressionItems.values.toList()
        requestImpressionTrackingInternal(batch)
        // The two-argument remove deletes a key only while it still maps to the sent object.
        // Because failures are swallowed, sent items are cleared even when the send failed.
        batch.forEach { impressionItems.remove(it.getKey(), it) }
    }

    override suspend fun requestImpressionTracking(impressionItems: List<AOGImpressionItem>) {
        // These items skip the map, so they are neither checked for duplicates nor cleared.
        val impressions = impressionItems.map { it.toDto() }
        requestImpressionTrackingInternal(impressions)
    }

    override suspend fun requestPubAdDetailTracking(
        campaignId: Long,
        adId: Long,
        tab: String,
        from: String
    ) {
        // Failures are swallowed; tracking is best effort
        runCatching {
            // runCatching wraps the dispatcher switch, so errors raised there are caught too.
            withContext(coroutineDispatcher) {
                val request = TrackingRequest(
                    parameterRepository.store,
                    parameterRepository.nUid,
                    null,
                    PubAdDetailItem(
                        campaignId,
                        adId,
                        tab,
                        from,
                    )
                )
                (trackingRemoteDataSource as TrackingRemoteDataSourceImpl).trackingApi.sendTracking(
                    TYPE_DETAIL_TRACKING,
                    request
                )
            }
        }
    }

    companion object {
        /**
         * Passed as the first argument of sendTracking to pick the event type.
         */
        private const val TYPE_IMPRESSION_TRACKING = "impression"
        private const val TYPE_DETAIL_TRACKING = "ad_detail"
    }
}
