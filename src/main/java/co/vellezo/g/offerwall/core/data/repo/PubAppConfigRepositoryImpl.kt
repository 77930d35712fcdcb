/*
 * Serves the publisher app config from a local cache and refetches it from the remote source when
 * the cache is empty, older than one minute, or a refresh is forced. Every load runs on the
 * injected dispatcher inside one mutex. Each fetch writes the returned identifiers back to the
 * parameter repository, sets a new expiry and stores the response before mapping it to an entity.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.core.data.dto.PubAppConfigRequest
import co.vellezo.g.offerwall.core.data.dto.toEntity
import co.vellezo.g.offerwall.model.entity.AOGPubAppConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import co.vellezo.offerwall.core.PubAppConfigCache
import unnamed.PubAppConfigRemoteDataSource
import java.util.Date

class PubAppConfigRepositoryImpl(
    private val pubAppConfigLocalDataSource: PubAppConfigCache,
    private val pubAppConfigRemoteDataSource: PubAppConfigRemoteDataSource,
    private val parameterRepository: ParameterRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : PubAppConfigRepository {
    /**
     * Serializes loads so concurrent callers never both fetch; a caller queued behind a fetch then
     * finds a fresh cache and reads it instead.
     */
    private val configMutex = Mutex()

    override suspend fun getPubAppConfig(force: Boolean): Result<AOGPubAppConfig> {
        // Any exception from the remote fetch or the cache read comes back as a failed Result
        // instead of being thrown.
        return runCatching {
            withContext(coroutineDispatcher) {
                loadPubAppConfig(force)
            }
        }
    }

    private suspend fun loadPubAppConfig(force: Boolean): AOGPubAppConfig {
        return configMutex.withLock {
            // Fetch from remote when nothing is cached, the cache has expired, or a refresh is forced
            if (
                pubAppConfigLocalDataSource.data == null
                || Date().after(pubAppConfigLocalDataSource.updatedAt)
                || force
            ) {
                pubAppConfigRemoteDataSource.fetchPubAppConfig(
                    PubAppConfigRequest(
                        uid = parameterRepository.uid,
                        country = parameterRepository.country,
                        store = parameterRepository.store,
                        nUid = parameterRepository.nUid,
                        nAdvertisingId = parameterRepository.nAdvertisingId,
                    )
                ).apply {
                    // Identifiers from the response replace the stored ones, so the next request
                    // sends them.
                    parameterRepository.nUid = this.nUid
                    parameterRepository.nAdvertisingId = this.nAdvertisingId
                    // A fetch at time t is served from the cache until t + 60000 ms, after which
                    // the next call refetches.
                    setExpireAt(Date(Date().time + CACHE_DURATION))
                    pubAppConfigLocalDataSource.data = this
                }.run {
                    toEntity(parameterRepository.appVer)
                }
            } else {
                // Maps the cached data with the current app version; the throw covers a null read
                // of the cache.
                pubAppConfigLocalDataSource.data?.toEntity(parameterRepository.appVer)
                    ?: throw IllegalStateException("pubAppConfigData should not be null")
            }
        }
    }

    override fun setExpireAt(date: Date) {
        pubAppConfigLocalDataSource.updatedAt = date
    }

    override fun clear() {
        pubAppConfigLocalDataSource.data = null
        // With null data and an epoch expiry, the next load always refetches.
        pubAppConfigLocalDataSource.updatedAt = Date(0)
    }

    companion object {
        /**
         * One minute in milliseconds.
         */
        private const val CACHE_DURATION: Long = 1 * 60 * 1000
    }
}
