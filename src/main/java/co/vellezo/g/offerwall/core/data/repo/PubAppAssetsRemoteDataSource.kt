/*
 * Wraps a single AssetsService call so callers reach it through this class, which
 * ResettableFactory builds.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.core.data.dto.PubAppAssetsData
import co.vellezo.offerwall.core.AssetsService
import co.vellezo.offerwall.core.Resettable

// Fetches the publisher app's assets from the list server
class PubAppAssetsRemoteDataSource(private val assetsService: AssetsService) : Resettable {
    /**
     * Of the four arguments, only store may be null; platform reaches the server as an Int.
     */
    suspend fun fetch(store: String?, pubId: String, locale: String, platform: Int): PubAppAssetsData =
        assetsService.fetchAssets(store, pubId, locale, platform)
}
