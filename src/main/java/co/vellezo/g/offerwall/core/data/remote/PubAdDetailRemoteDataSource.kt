/*
 * Wraps a single LogicService call so callers reach it through this class, which LoadableFactory
 * builds.
 */
package co.vellezo.g.offerwall.core.data.remote

import co.vellezo.g.offerwall.core.data.dto.PubAdDetailData
import co.vellezo.offerwall.core.LogicService
import co.vellezo.offerwall.core.Loadable

// Fetches one campaign's ad detail from the logic server
class PubAdDetailRemoteDataSource(private val logicService: LogicService) : Loadable {
    /**
     * Passes every argument, nulls included, to fetchAdDetail as given and in the same order.
     */
    suspend fun getPubAdDetail(campaignId: Long, nUid: String?, adId: Long?, store: String?, from: String?): PubAdDetailData =
        logicService.fetchAdDetail(campaignId, nUid, adId, store, from)
}
