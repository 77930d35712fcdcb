/*
 * Serves completion data from a local cache and refetches it from the remote source when the cache
 * is empty, expired or a refresh is forced. All work runs on the injected dispatcher while holding
 * one mutex. Any exception comes back as a failed Result.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.core.data.dto.toEntity
import co.vellezo.g.offerwall.model.entity.AOGCompletes
import co.vellezo.offerwall.core.CompletesCache
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * CompletesRepository implementation
 */
class CompletesRepositoryImpl(
    private val completesLocalDataSource: CompletesCache,
    private val completesRemoteDataSource: CompletesRemoteDataSource,
    private val parameterRepository: ParameterRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : CompletesRepository {

    /**
     * Serializes getCompletes so only one caller checks and refreshes the cache at a time. A
     * caller that waited here then reuses the freshly stored data.
     */
    private val completesMutex = Mutex()

    override fun clear() = with(completesLocalDataSource) {
        // Moving the expiry back to the epoch and dropping the data makes the next getCompletes
        // fetch remotely.
        updatedAt = Date(0L)
        data = null
    }

    override suspend fun getCompletes(force: Boolean): Result<AOGCompletes> = runCatching {
        withContext(coroutineDispatcher) {
            completesMutex.withLock {
                completesLocalDataSource.run {
                    // Refetches when nothing is cached, when the current time is past the stored
                    // expiry, or when force is true.
                    if (data == null || Date().after(updatedAt) || force) {
                        val nuid = parameterRepository.getNUid()
                        val store = parameterRepository.getStore()
                        // If this request throws, date and completes stay untouched, and
                        // runCatching returns the exception as a failure.
                        val dto = completesRemoteDataSource.requestCompletes(nuid, store)
                        // cache expires one day from now
                        updatedAt = Date(Date().time + 86400000L)
                        // The raw DTO is what gets cached. It is converted to an entity on every
                        // read.
                        data = dto
                        dto.toEntity()
                    } else {
                        data?.toEntity() ?: throw IllegalStateException("CompletesData should not be null")
                    }
                }
            }
        }
    }
}
