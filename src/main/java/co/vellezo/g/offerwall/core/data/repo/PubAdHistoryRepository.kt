/*
 * Contract for loading pub ad histories with a force flag that defaults to false, and for clearing
 * them.
 */
package co.vellezo.g.offerwall.core.data.repo

interface PubAdHistoryRepository {
    suspend fun getPubAdHistories(force: Boolean = false): Result<Any>
    fun clear()
}
