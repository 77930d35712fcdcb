/*
 * Builds an AOGSection from section data and its ads, mapping the content and sort enums one to
 * one. Any value outside the listed cases calls CastErrorReporter.n() and makes the whole
 * conversion return null.
 */
package co.vellezo.g.offerwall.core.data.dto

import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.entity.AOGSection
import co.vellezo.g.offerwall.model.enums.AOGSectionType
import co.vellezo.g.offerwall.model.enums.AOGSortType
import unnamed.CastErrorReporter
import unnamed.ContentType
import unnamed.SortType

/**
 * The type mapping runs before sortType, so an unmapped type returns null without sortType being
 * checked.
 */
fun SectionData.toEntity(pubAds: List<AOGPubAd>): AOGSection? {
    return AOGSection(
        name = name,
        slug = slug,
        type = when (type) {
            ContentType.UNKNOWN -> AOGSectionType.UNKNOWN
            ContentType.FEED -> AOGSectionType.FEED
            ContentType.LIST -> AOGSectionType.LIST
            ContentType.STATUS -> AOGSectionType.STATUS
            else -> run {
                CastErrorReporter.n()
                return null
            }
        },
        sortType = when (sortType) {
            SortType.RECOMMEND -> AOGSortType.RECOMMEND
            SortType.RECENT_PARTICIPATED -> AOGSortType.RECENT_PARTICIPATED
            else -> run {
                CastErrorReporter.n()
                return null
            }
        },
        pubAds = pubAds,
    )
}
