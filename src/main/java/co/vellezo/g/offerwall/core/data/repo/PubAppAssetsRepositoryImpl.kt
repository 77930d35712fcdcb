/*
 * Loads publisher app assets, caching them in the local data source for 24 hours. It refetches
 * from the remote source when the cache is missing, expired, or force is true. A mutex serializes
 * the check-fetch-store sequence, so a caller waiting behind a fetch reads the freshly stored data
 * instead of fetching again. The stored data is converted with toEntity. Any exception, including
 * a null locale, becomes a failed Result.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.core.data.dto.toEntity
import co.vellezo.g.offerwall.model.entity.AOGPubAppAssets
import co.vellezo.offerwall.core.PubAppAssetsCache
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class PubAppAssetsRepositoryImpl(
    private val pubAppAssetsLocalDataSource: PubAppAssetsCache,
    private val pubAppAssetsRemoteDataSource: PubAppAssetsRemoteDataSource,
    private val parameterRepository: ParameterRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : PubAppAssetsRepository {
    private val assetsMutex = Mutex()

    override suspend fun getPubAppAssets(force: Boolean): Result<AOGPubAppAssets> = runCatching {
        return@runCatching withContext(coroutineDispatcher) {
            assetsMutex.withLock {
                // This condition is the negation of cache-valid, ORed with force. Present data
                // with a future expireIn and force false skips the fetch; null data, past expiry,
                // or force true fetches.
                if ((pubAppAssetsLocalDataSource.data != null &&
                            Date().after(pubAppAssetsLocalDataSource.updatedAt).not()).not() || force
                ) {
                    pubAppAssetsLocalDataSource.data =
                        pubAppAssetsRemoteDataSource.fetch(
                            store = parameterRepository.store,
                            pubId = parameterRepository.pubId,
                            locale = checkNotNull(parameterRepository.locale) { "locale should not be null" },
                            platform = parameterRepository.platform.toInt()
                        )

                    // Expiry is updated only after fetch returns; if fetch throws, the previous
                    // data and expiry stay as they were.
                    pubAppAssetsLocalDataSource.updatedAt = Date(
                        Date().time + EXPIRATION_IN
                    )
                }

                // Reading inside the lock returns whatever the branch above left, whether cached
                // or just fetched.
                pubAppAssetsLocalDataSource.data.run {
                    checkNotNull(this) { "pubAppAssetsData should not be null" }
                }
            }.toEntity()
        }
    }

    /**
     * Resetting both fields makes the next getPubAppAssets call fetch even without force.
     */
    override fun clear() {
        pubAppAssetsLocalDataSource.data = null
        pubAppAssetsLocalDataSource.updatedAt = Date(0)
    }

    companion object {
        /**
         * 86,400,000 ms, which is one day.
         */
        private const val EXPIRATION_IN = 24 * 60 * 60 * 1000L
    }
}
