/*
 * Declares loading publisher app config, clearing it, and setting its expiry
 * directly.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGPubAppConfig
import java.util.Date

interface PubAppConfigRepository {
    suspend fun getPubAppConfig(force: Boolean = false): Result<AOGPubAppConfig>
    fun clear()
    fun setExpireAt(expireAt: Date)
}
