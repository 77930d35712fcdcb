/*
 * Fetches one campaign's ad detail remotely and maps it to a single AOGPubAd entity.
 * ParameterRepository supplies the request fields and the mapping context (versions, tester flag),
 * and PubAppAssetsRepository supplies the assets. All work runs on the injected dispatcher inside
 * runCatching, so any thrown error becomes a failed Result.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.core.data.dto.PubAdDetailData
import co.vellezo.g.offerwall.core.data.remote.PubAdDetailRemoteDataSource
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.core.PubAdConverter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PubAdDetailRepositoryImpl(
    private val pubAdDetailRemoteDataSource: PubAdDetailRemoteDataSource,
    private val pubAppAssetsRepository: PubAppAssetsRepository,
    private val parameterRepository: ParameterRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : PubAdDetailRepository {

    override suspend fun getPubAdDetail(campaignId: Long, adId: Long?, from: String?): Result<AOGPubAd?> = runCatching {
        withContext(coroutineDispatcher) {
            // Unlike participation, a null nUid is passed to the remote call unchanged.
            val nUid = parameterRepository.nUid
            val store = parameterRepository.store
            // getOrThrow rethrows an asset load failure, so the whole call fails instead of
            // mapping without assets.
            val pubAppAssets = pubAppAssetsRepository.getPubAppAssets().getOrThrow()

            val pubAdDetailData: PubAdDetailData = pubAdDetailRemoteDataSource.getPubAdDetail(campaignId, nUid, adId, store, from)

            val completes = pubAdDetailData.completes
            val pubAds = pubAdDetailData.pubAds
            // The one optional participate record is wrapped as a list, empty when absent, to fit
            // the mapper's list parameter.
            val participates = pubAdDetailData.participate?.let {
                listOf(it)
            } ?: emptyList()

            PubAdConverter.toPubAds(
                list = pubAds,
                osVersion = parameterRepository.osVersion,
                sdkVersion = parameterRepository.sdkVer,
                pubAppAssets = pubAppAssets,
                completes = completes,
                participates = participates,
                isTester = parameterRepository.isTester,
                isAdIdLimited = false
            ).firstOrNull()
        }
    }
}
