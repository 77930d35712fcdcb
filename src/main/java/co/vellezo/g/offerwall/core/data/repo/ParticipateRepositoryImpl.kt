/*
 * Sends a participation request for a campaign and returns the mapped AOGParticipate as a Result.
 * Before building the request it makes sure an nUid is available by loading the pub app config,
 * forcing the load, when the nUid is null. It then reads the nUid and store from
 * ParameterRepository and calls the remote source on the injected dispatcher. Inside runCatching,
 * any thrown error becomes a failed Result.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.core.data.dto.ParticipateRequest
import co.vellezo.g.offerwall.core.data.dto.toEntity
import co.vellezo.g.offerwall.core.data.remote.ParticipateRemoteDataSource
import co.vellezo.g.offerwall.model.entity.AOGParticipate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ParticipateRepositoryImpl(
    private val participateRemoteDataSource: ParticipateRemoteDataSource,
    private val pubAppConfigRepository: PubAppConfigRepository,
    private val parameterRepository: ParameterRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : ParticipateRepository {

    override suspend fun requestParticipate(
        campaignId: Long,
        campaignSetId: Long,
        adId: Long?
    ): Result<AOGParticipate> = runCatching {
        withContext(coroutineDispatcher) {
            // Loading the pub app config fills in the nUid when it is still missing
            if (parameterRepository.nUid == null) {
                pubAppConfigRepository.getPubAppConfig(true)
            }
            // If the nUid is still null after the config load, this throws IllegalStateException,
            // so no request is sent and the caller gets a failure.
            val nUid = checkNotNull(parameterRepository.nUid) { "nUid must not be null" }
            val store = parameterRepository.store

            participateRemoteDataSource.requestParticipate(campaignId, ParticipateRequest(
                nUid = nUid,
                store = store,
                campaignSetId = campaignSetId,
                adId = adId
            )).toEntity()
        }
    }
}
