/*
 * Contract for loading pub ad histories with a force flag that defaults to false, and for clearing
 * them.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGPubAd

interface PubAdHistoryRepository {
    suspend fun getPubAdHistories(force: Boolean = false): Result<List<AOGPubAd>>
    fun clear()
}
