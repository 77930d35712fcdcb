/*
 * Converts tab info data into an AOGTabInfo entity together with the given publisher ads.
 */
package co.vellezo.g.offerwall.core.data.dto

import co.vellezo.g.offerwall.model.entity.AOGTab
import co.vellezo.g.offerwall.model.entity.AOGTabInfo
import co.vellezo.g.offerwall.model.entity.PubAds

/**
 * Callers may pass an already built tab; otherwise this object's own tab is converted.
 */
internal fun TabInfoData.toEntity(
    pubAds: List<PubAds>,
    tab: AOGTab = this.tab.toEntity(),
) = AOGTabInfo(
    tab = tab,
    pubAds = pubAds,
)
