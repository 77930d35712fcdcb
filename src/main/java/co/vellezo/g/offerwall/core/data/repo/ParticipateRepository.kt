/*
 * Declares a suspend request to join a campaign, reporting success or failure through Result.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGParticipate

interface ParticipateRepository {
    suspend fun requestParticipate(
        campaignId: Long,
        campaignSetId: Long,
        adId: Long?
    ): Result<AOGParticipate>
}
