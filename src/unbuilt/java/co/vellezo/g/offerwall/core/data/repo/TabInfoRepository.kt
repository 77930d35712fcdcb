/*
 * Defines suspend calls that load the full tabs info and the status tab items, each returned as a
 * Result.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGTabItem
import co.vellezo.g.offerwall.model.entity.AOGTabsInfo

interface TabInfoRepository {
    suspend fun getTabsInfo(): Result<AOGTabsInfo>

    suspend fun getStatusTabsInfo(): Result<List<AOGTabItem>>
}
