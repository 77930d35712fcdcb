/*
 * Declares fetching publisher app assets as a Result, with force defaulting to false, and clearing
 * them.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGPubAppAssets

interface PubAppAssetsRepository {
    suspend fun getPubAppAssets(force: Boolean = false): Result<AOGPubAppAssets>
    fun clear()
}
