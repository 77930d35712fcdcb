/*
 * Returns the publisher's ad history as mapped ad entities. It serves a copy cached in the local
 * data source for one minute, and otherwise fetches from the remote source and re-caches the
 * result. Each result combines the ads with completion and participation records, app assets from
 * PubAppAssetsRepository, and values from ParameterRepository. Any exception along the way becomes
 * a failed Result, and clear() invalidates the cache.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.core.LogicServiceHolder
import co.vellezo.offerwall.core.PubAdConverter
import co.vellezo.offerwall.core.PubAdHistoryCache
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PubAdHistoryRepositoryImpl(
    private val pubAdHistoryLocalDataSource: PubAdHistoryCache,
    private val pubAdHistoryRemoteDataSource: LogicServiceHolder,
    private val pubAppConfigRepository: PubAppConfigRepository,
    private val pubAppAssetsRepository: PubAppAssetsRepository,
    private val parameterRepository: ParameterRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : PubAdHistoryRepository {
    override suspend fun getPubAdHistories(force: Boolean): Result<List<AOGPubAd>> = runCatching {
        return@runCatching withContext(coroutineDispatcher) {
            // The cache is used only when data exists, now is not after expireIn, and force is
            // false. For example, data cached at 10:00:00 is reused at 10:00:59 but refetched at
            // 10:01:01.
            val pubAdHistoryData = if (pubAdHistoryLocalDataSource.data != null &&
                        Date().after(pubAdHistoryLocalDataSource.updatedAt).not() && force.not()
            ) {
                checkNotNull(pubAdHistoryLocalDataSource.data) { "PubAdHistoryData should not be null" }
            } else {
                // Fetch the pub app config first when nUid is not yet known
                if (parameterRepository.nUid == null) {
                    // This call's Result is not inspected; if nUid is still null afterward, the
                    // checkNotNull below throws and runCatching returns a failure.
                    pubAppConfigRepository.getPubAppConfig(force = true)
                }

                pubAdHistoryRemoteDataSource.logicService.fetchHistories(
                    uid = checkNotNull(parameterRepository.nUid) { "nUid must not be null" },
                    store = parameterRepository.store
                ).also {
                    pubAdHistoryLocalDataSource.data = it
                    // Expiry is set to one minute after this fetch, and only when the fetch
                    // returned.
                    pubAdHistoryLocalDataSource.updatedAt = Date(
                        Date().time + EXPIRATION_IN
                    )
                }
            }

            // getOrThrow makes an assets failure fail the whole call; isPreload is always false on
            // this path.
            return@withContext PubAdConverter.toPubAds(
                list = pubAdHistoryData.pubAds,
                osVersion = parameterRepository.osVersion,
                sdkVersion = parameterRepository.sdkVer,
                pubAppAssets = pubAppAssetsRepository.getPubAppAssets().getOrThrow(),
                completes = pubAdHistoryData.completes,
                participates = pubAdHistoryData.participates,
                isTester = parameterRepository.isTester,
                isAdIdLimited = false
            )
        }
    }

    override fun clear() {
        // Nulling data and setting expiry to the epoch makes the next getPubAdHistories call fetch
        // remotely.
        pubAdHistoryLocalDataSource.updatedAt = Date(0)
        pubAdHistoryLocalDataSource.data = null
    }

    companion object {
        /**
         * 60,000 ms, which is one minute.
         */
        private const val EXPIRATION_IN = 1 * 60 * 1000L
    }
}
