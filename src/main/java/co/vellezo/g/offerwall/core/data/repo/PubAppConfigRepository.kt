/*
 * Declares loading publisher app config as Result<Unit>, clearing it, and setting its expiry
 * directly.
 */
package co.vellezo.g.offerwall.core.data.repo

import java.util.Date

internal interface PubAppConfigRepository {
    suspend fun getPubAppConfig(force: Boolean = false): Result<Unit>
    fun clear()
    fun setExpireAt(expireAt: Date)
}
