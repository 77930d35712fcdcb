/*
 * Defines suspend calls that load the list tabs and the status tabs, each returned as a Result.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGTabInfo

interface TabInfoRepository {
    suspend fun getTabsInfo(): Result<List<AOGTabInfo>>

    suspend fun getStatusTabsInfo(): Result<List<AOGTabInfo>>
}
