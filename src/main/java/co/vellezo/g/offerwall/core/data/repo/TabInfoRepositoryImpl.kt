/*
 * Builds the offerwall's tab lists by reading a locale-specific JSON asset of tabs and sections
 * and filling each tab with ads from a repository. Both public methods run on the injected
 * dispatcher and return a Result rather than throwing. getTabsInfo uses current ads and
 * processSections, where each non-empty section adds its entity and then its sorted ads.
 * getStatusTabsInfo uses ad history and groups it by each section's slug.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.core.data.dto.SectionData
import co.vellezo.g.offerwall.core.data.dto.TabInfoData
import co.vellezo.g.offerwall.core.data.dto.toEntity
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.entity.AOGTabInfo
import co.vellezo.g.offerwall.model.entity.PubAdType
import co.vellezo.g.offerwall.model.entity.PubAds
import co.vellezo.offerwall.common.ext.aoAssetsFileToString
import co.vellezo.offerwall.core.AssetsPathRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.ContentType

class TabInfoRepositoryImpl(
    private val tabInfoLocalDataSource: AssetsPathRepository,
    private val pubAdsRepository: PubAdsRepository,
    private val pubAdHistoryRepository: PubAdHistoryRepository,
    private val parameterRepository: ParameterRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : TabInfoRepository {

    override suspend fun getTabsInfo(): Result<List<AOGTabInfo>> {
        return runCatching {
            withContext(coroutineDispatcher) {
                // The locale is put into the asset file name as it is, so each locale needs its
                // own list and status file.
                val locale = parameterRepository.locale ?: error("locale must not be null")

                // The asset read and the ad fetch run concurrently. Any failure, such as a missing
                // locale, a missing asset file or a failed ad fetch, ends as Result.failure.
                val deferredTabsInfo: Deferred<List<TabInfoData>> = async {
                    val json = tabInfoLocalDataSource.assetsReader.context
                        .aoAssetsFileToString("list/list_tabs_$locale.json")!!
                    // The anonymous TypeToken subclass keeps the generic List<TabInfoData> type,
                    // so Gson builds TabInfoData elements instead of generic maps.
                    Gson().fromJson(json, object : TypeToken<List<TabInfoData>>() {}.type)
                }
                val deferredPubAds: Deferred<List<AOGPubAd>> = async {
                    pubAdsRepository.getPubAds().getOrThrow()
                }

                // Both reads are already running when these awaits happen. If one child fails, the
                // withContext scope cancels the other.
                val tabsInfoData: List<TabInfoData> = deferredTabsInfo.await()
                val pubAds: List<AOGPubAd> = deferredPubAds.await()
                // Every tab is filled from the same ad list, so one ad can appear under several
                // tabs and sections.
                tabsInfoData.map { it.toEntity(pubAds = processSections(it.sections, pubAds)) }
            }
        }
    }

    override suspend fun getStatusTabsInfo(): Result<List<AOGTabInfo>> {
        return runCatching {
            withContext(coroutineDispatcher) {
                val locale = parameterRepository.locale ?: error("locale must not be null")

                val deferredTabsInfo: Deferred<List<TabInfoData>> = async {
                    val json = tabInfoLocalDataSource.assetsReader.context
                        .aoAssetsFileToString("status/status_tabs_$locale.json")!!
                    Gson().fromJson(json, object : TypeToken<List<TabInfoData>>() {}.type)
                }
                val deferredPubAds: Deferred<List<AOGPubAd>> = async {
                    // Status tabs use ad history instead of current ads, with no attendable or
                    // content type filtering.
                    pubAdHistoryRepository.getPubAdHistories().getOrThrow()
                }

                val tabsInfoData: List<TabInfoData> = deferredTabsInfo.await()
                val pubAds: List<AOGPubAd> = deferredPubAds.await()
                tabsInfoData.map { tabInfoData ->
                    tabInfoData.toEntity(
                        pubAds = tabInfoData.sections.flatMap { sectionData ->
                            val fPubAds: Sequence<AOGPubAd> = when (sectionData.slug) {
                                "in_progress" -> pubAds.asSequence().filter { it.isInProgress }
                                "expired" -> pubAds.asSequence().filter { it.isExpired }
                                "completed" -> pubAds.asSequence().filter { it.isCompleted }
                                else -> pubAds.asSequence()
                            }.sortedWith(sectionData.sortType.comparator)

                            val sectionPubAds: List<AOGPubAd> = fPubAds.toList()
                            // The section entity is built but only the ads themselves are listed
                            sectionData.toEntity(pubAds = sectionPubAds)
                            sectionPubAds
                        }
                    )
                }
            }
        }
    }

    /**
     * FEED and LIST keep only ads that support that format and return copies tagged with the
     * matching PubAdType. Any other content type passes the ads through unchanged and untagged.
     */
    private fun filterPubAdsByType(pubAds: Sequence<AOGPubAd>, type: ContentType): Sequence<AOGPubAd> {
        return when (type) {
            ContentType.FEED -> pubAds.filter { it.supportsFeedFormat }.map { it.copy(pubAdType = PubAdType.FEED) }
            ContentType.LIST -> pubAds.filter { it.supportsListFormat }.map { it.copy(pubAdType = PubAdType.LIST) }
            else -> pubAds
        }
    }

    /**
     * For example, with a FEED section then a LIST section and one attendable ad supporting both,
     * the result is FEED section entity, ad tagged FEED, LIST section entity, ad tagged LIST.
     */
    private fun processSections(sections: List<SectionData>, pubAds: List<AOGPubAd>): List<PubAds> {
        return sections.flatMap { sectionData ->
            buildList<PubAds> {
                val sectionPubAds: List<AOGPubAd> = filterPubAdsByType(
                    pubAds = pubAds.asSequence().filter { it.isAttendable },
                    type = sectionData.type,
                ).sortedWith(sectionData.sortType.comparator).toList()

                // Empty sections add nothing, so a section entity is never listed without ads.
                if (sectionPubAds.isNotEmpty()) {
                    // When toEntity returns null, the section's ads are still added, with no
                    // section entity before them.
                    sectionData.toEntity(pubAds = sectionPubAds)?.let(::add)
                    addAll(sectionPubAds)
                }
            }
        }
    }
}
