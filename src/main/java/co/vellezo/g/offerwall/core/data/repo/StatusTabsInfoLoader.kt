/*
 * Reads the locale's status-tabs JSON asset and parses it with Gson into TabInfoData entries.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.offerwall.core.TabInfoListTypeToken
import co.vellezo.offerwall.core.Updatable
import co.vellezo.offerwall.core.AssetsPathRepository
import co.vellezo.g.offerwall.core.data.dto.TabInfoData
import co.vellezo.offerwall.common.ext.aoAssetsFileToString

import com.google.gson.Gson

// Load status tabs info from local data source.
internal fun loadStatusTabsInfo(
    tabInfoLocalDataSource: Updatable,
    locale: String
): List<TabInfoData> {
    // Throws ClassCastException unless the source is an AssetsPathRepository.
    val tabInfoLocalDataSource = tabInfoLocalDataSource as AssetsPathRepository
    val jsonString = tabInfoLocalDataSource.assetsReader.context.aoAssetsFileToString(
        AssetsPathRepository.statusTabsPath(locale)
    )
    // The token keeps the generic List element type for Gson.
    val tabInfoListType = TabInfoListTypeToken().type

    // The !! throws if Gson returns null, as for empty JSON.
    return Gson().fromJson<List<TabInfoData>>(jsonString, tabInfoListType)!!
}
