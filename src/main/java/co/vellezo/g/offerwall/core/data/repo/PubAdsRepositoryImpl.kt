/*
 * Builds the offerwall ad list by loading app config, assets, completions, the ad list and
 * participation info in parallel, then merging them through PubAdsMapper and ranking the result.
 * The ad list and participation info are cached in their local data sources with an expiry date.
 * getPubAds refetches a cache when it is empty, expired or forced, and clear resets a cache by
 * setting its expiry to the epoch. Any failure fails the whole Result, except a participation-info
 * failure, which only leaves that data empty.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.core.data.dto.ParticipateInfoData
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.common.utils.AODateUtils
import co.vellezo.offerwall.core.ListCacheItem
import co.vellezo.offerwall.core.LogicListServiceHolder
import co.vellezo.offerwall.core.ParticipatesRepository
import co.vellezo.offerwall.core.PubAdConverter
import co.vellezo.offerwall.core.PubAdListCache
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.time.Duration.Companion.days

class PubAdsRepositoryImpl(
    internal val pubAdsLocalDataSource: PubAdListCache,
    internal val pubAdsRemoteDataSource: LogicListServiceHolder,
    private val participateInfoLocalDataSource: ListCacheItem,
    private val participateInfoRemoteDataSource: ParticipatesRepository,
    val pubAppConfigRepository: PubAppConfigRepository,
    val pubAppAssetsRepository: PubAppAssetsRepository,
    val completesRepository: CompletesRepository,
    private val parameterRepository: ParameterRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : PubAdsRepository {

    companion object {
        private const val HEADER_KEY_EXPIRE_AT = "x-expire-at"
        /**
         * Fallback ad-list cache lifetime in milliseconds, used when the response carries no
         * expiry header. For example, a fetch at time T expires at T + 60000.
         */
        private const val CACHE_DURATION = 60000L
    }

    /**
     * Held for an entire getPubAds run, so a second caller waits and then normally finds the cache
     * the first caller just filled instead of fetching again.
     */
    private val pubAdsMutex = Mutex()

    override suspend fun getPubAds(force: Boolean): Result<List<AOGPubAd>> = runCatching {
        withContext(coroutineDispatcher) {
            pubAdsMutex.withLock {
                val async1 = async { pubAppConfigRepository.getPubAppConfig().getOrThrow() }
                val async2 = async { pubAppAssetsRepository.getPubAppAssets().getOrThrow() }
                // Config is awaited before the ad-list task starts because its adListUrl is needed
                // for the request. Asset loading continues meanwhile.
                val pubAppConfig = async1.await()
                val async3 = async { completesRepository.getCompletes().getOrThrow() }
                val async4 = async {
                    // Refetch when nothing is cached, the stored expiry has passed, or the caller
                    // forces it. Otherwise the cached list is returned.
                    if (pubAdsLocalDataSource.data == null || Date().after(pubAdsLocalDataSource.updatedAt) || force) {
                        pubAdsRemoteDataSource.logicListService.fetchAdList(pubAppConfig.adListUrl).let {
                            val pubAdListData = it.body() ?: error("pubAdListData should not be null")
                            val headerExpireString = it.headers()[HEADER_KEY_EXPIRE_AT]
                            // The header date is used when present and parseable. Otherwise the
                            // expiry becomes now plus one minute.
                            val expire =
                                headerExpireString?.let { str -> AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ.parseDate(str) }
                                    ?: Date(Date().time + CACHE_DURATION)
                            // The same expiry is handed to the config repository as well as the
                            // local cache.
                            pubAppConfigRepository.setExpireAt(expire)
                            pubAdsLocalDataSource.updatedAt = expire
                            pubAdsLocalDataSource.data = pubAdListData
                            pubAdListData
                        }
                    } else {
                        pubAdsLocalDataSource.data ?: error("pubAdListData should not be null")
                    }
                }
                // This task never throws, because getParticipatesInfo turns errors into an empty
                // list.
                val async5 = async { getParticipatesInfo(force) }

                val pubAppAssets = async2.await()
                val completes = async3.await()
                val pubAds = async4.await()
                val partipates = async5.await()

                // Mapped ads are sorted by campaignPriority descending and grouped by
                // campaignSetId, keeping the first ad of each set. For example, a set holding ads
                // with campaignPriority 5 and 3 keeps only the 5. The survivors are then ordered
                // by priority descending. Both sorts are stable, so ties keep the mapper's order.
                PubAdConverter.toPubAds(
                    list = pubAds.pubAds,
                    osVersion = parameterRepository.osVersion,
                    sdkVersion = parameterRepository.sdkVer,
                    pubAppAssets = pubAppAssets,
                    completes = completes.completes,
                    participates = partipates,
                    isTester = parameterRepository.isTester,
                    isAdIdLimited = false
                )
                    .asSequence()
                    .sortedByDescending { it.campaignPriority }
                    .groupBy { it.campaignSetId }
                    .map { it.value.first() }
                    .asSequence()
                    .sortedByDescending { it.priority }
                    .toList()
            }
        }
    }

    suspend fun getParticipatesInfo(force: Boolean): List<ParticipateInfoData> {
        return try {
            withContext(coroutineDispatcher) {
                if (participateInfoLocalDataSource.items == null || Date().after(participateInfoLocalDataSource.updatedAt) || force) {
                    participateInfoRemoteDataSource.loadData(
                        uid = parameterRepository.nUid,
                        store = parameterRepository.store
                    ).also {
                        // Participation data is cached for one day from the fetch, with no
                        // server-provided expiry.
                        participateInfoLocalDataSource.updatedAt = Date(Date().time + 1.days.inWholeMilliseconds)
                        participateInfoLocalDataSource.items = it
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    participateInfoLocalDataSource.items as List<ParticipateInfoData>? ?: error("ParticipationRecords should not be null")
                }
            }
        } catch (e: Throwable) {
            // Logged and replaced by an empty list so the ad list can still be built without
            // participation data.
            AOLogger.e("getParticipatesInfo failed: ${e.message}", e)
            emptyList()
        }
    }

    override fun clear() {
        // Epoch expiry plus null data make the next getPubAds refetch both caches even without
        // force.
        pubAdsLocalDataSource.updatedAt = Date(0L)
        pubAdsLocalDataSource.data = null
        participateInfoLocalDataSource.updatedAt = Date(0L)
        participateInfoLocalDataSource.items = null
    }

    /**
     * Resets only the participation cache, leaving the cached ad list in place.
     */
    override fun clearParticipateInfo() {
        participateInfoLocalDataSource.updatedAt = Date(0L)
        participateInfoLocalDataSource.items = null
    }

}
