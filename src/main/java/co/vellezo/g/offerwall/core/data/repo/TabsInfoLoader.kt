/*
 * Same flow as loadStatusTabsInfo, but reads the list-tabs asset path for the locale and parses it
 * into TabInfoData.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.offerwall.core.TabInfoListTypeToken
import co.vellezo.offerwall.core.Updatable
import co.vellezo.offerwall.core.AssetsPathRepository
import co.vellezo.g.offerwall.core.data.dto.TabInfoData
import co.vellezo.offerwall.common.ext.aoAssetsFileToString

import com.google.gson.Gson

internal fun loadTabsInfo(tabInfoLocalDataSource: Updatable, locale: String): List<TabInfoData> {
    // Throws ClassCastException if the source is not an AssetsPathRepository.
    val tabInfoLocalDataSource = tabInfoLocalDataSource as AssetsPathRepository
    val jsonString = tabInfoLocalDataSource.assetsReader.context.aoAssetsFileToString(
        AssetsPathRepository.listTabsPath(locale)
    )
    val tabInfoListType = TabInfoListTypeToken().type

    // The non-null assertion fails if the asset held empty or null JSON.
    return Gson().fromJson<List<TabInfoData>>(jsonString, tabInfoListType)!!
}
