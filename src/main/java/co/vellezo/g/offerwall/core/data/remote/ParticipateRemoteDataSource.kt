/*
 * Wraps a single LogicService call so callers reach it through this class, which
 * RefreshableFactory builds.
 */
package co.vellezo.g.offerwall.core.data.remote

import co.vellezo.g.offerwall.core.data.dto.ParticipateData
import co.vellezo.g.offerwall.core.data.dto.ParticipateRequest
import co.vellezo.offerwall.core.LogicService
import co.vellezo.offerwall.core.Refreshable

// Sends a participation in a campaign to the logic server
class ParticipateRemoteDataSource(private val logicService: LogicService) : Refreshable {
    /**
     * Suspends until LogicService.participate returns, then hands back its result, or lets its
     * exception propagate, unchanged.
     */
    suspend fun requestParticipate(campaignId: Long, request: ParticipateRequest): ParticipateData =
        logicService.participate(campaignId, request)
}
