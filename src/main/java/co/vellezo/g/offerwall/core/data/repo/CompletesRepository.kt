package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGCompletes

/**
 * CompletesRepository interface
 */
interface CompletesRepository {

    /**
     * clear local cache.
     */
    fun clear()

    /**
     * get completes from local datasource or remote datasource.
     * @param force true if forced to request remote, false otherwise.
     * @return local cache or remote response.
     */
    suspend fun getCompletes(force: Boolean = false): Result<AOGCompletes>
}
