/*
 * Returns the ad list from the in-memory cache until its expiry passes or force is set; otherwise
 * it fetches the list remotely, then stores the list and its expiry on the cache and the config
 * repository.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.offerwall.core.LogicListServiceHolder
import co.vellezo.offerwall.core.PubAdListCache
import co.vellezo.g.offerwall.core.data.dto.PubAdListData
import co.vellezo.g.offerwall.model.entity.AOGPubAppConfig
import co.vellezo.offerwall.common.utils.AODateUtils
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Returns a [PubAdListData] for the given pubAppConfig
 */
internal suspend fun PubAdsRepositoryImpl.pubAdListDataAsync(
    force: Boolean,
    pubAppConfig: AOGPubAppConfig,
): PubAdListData {
    val dataSource = (pubAdsLocalDataSource as PubAdListCache)
    val current = dataSource.data

    // First is from cache
    val cachedShouldUseIt = current != null && !Date().after(dataSource.updatedAt) && !force
    if (cachedShouldUseIt) {
        return dataSource.data ?: error("pubAdListData should not be null")
    }

    // Rather, request newly.
    val newResponse =
        (pubAdsRemoteDataSource as LogicListServiceHolder).logicListService.fetchAdList(pubAppConfig.adListUrl)
    // A response with no body fails with IllegalStateException instead of caching null.
    val pubAdListData = newResponse.body() ?: error("pubAdListData should not be null")
    // Without an x-expire-at header, the cache expires one minute from now.
    val expireDate = newResponse.headers()["x-expire-at"]?.let { AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ.parseDate(it) }
        ?: Date(Date().time + TimeUnit.MINUTES.toMillis(1))

    pubAppConfigRepository.setExpireAt(expireDate)
    // updatedAt stores the expiry moment, not the time the data was fetched.
    dataSource.updatedAt = expireDate
    dataSource.data = pubAdListData

    return pubAdListData
}
