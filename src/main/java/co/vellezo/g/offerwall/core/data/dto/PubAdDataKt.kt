/*
 * Converts a received PubAdData into the AOGPubAd entity, merging in caller-supplied
 * participation, status, events, visibility and app assets. Enum values are mapped one-to-one into
 * their AOG counterparts. The priority gets a small per-campaign random offset that is kept in a
 * shared cache.
 */
@file:JvmName("PubAdDataKt")

package co.vellezo.g.offerwall.core.data.dto

import co.vellezo.offerwall.core.AdShowStatus
import co.vellezo.offerwall.core.AdSource
import co.vellezo.offerwall.core.PubAdConverter
import co.vellezo.offerwall.core.ViewFormat
import co.vellezo.g.offerwall.model.entity.AOGEvent
import co.vellezo.g.offerwall.model.entity.AOGParticipateInfo
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.entity.AOGPubAppAssets
import co.vellezo.g.offerwall.model.entity.PubAdStatus
import co.vellezo.g.offerwall.model.entity.PubAdType
import co.vellezo.g.offerwall.model.enums.AOGShowStatus
import co.vellezo.g.offerwall.model.enums.AOGSource
import co.vellezo.g.offerwall.model.enums.AOGViewFormat
import java.util.Date
import java.util.Random

internal fun PubAdData.toEntity(
    participateInfo: AOGParticipateInfo?,
    status: PubAdStatus,
    events: List<AOGEvent>,
    isVisible: Boolean,
    pubAppAssets: AOGPubAppAssets
): AOGPubAd {
    // Each campaignId gets one offset in [0, 0.001), stored in PubAdConverter.cache so that later
    // calls reuse it. For example, 5.0 plus a cached 0.0004 gives 5.0004.
    val priority = priority + PubAdConverter.cache.getOrElse(campaignId) {
        (Random().nextFloat() / 1000).also { random ->
            PubAdConverter.cache[campaignId] = random
        }
    }
    // With no URL given, a deep link is built whose path ends in campaignId and whose query
    // carries adId.
    val actionUrl = actionUrl ?: "vellezo://offerwall/pub_ads/$campaignId?ad_id=$adId"
    // The badge shows only while the end time is still ahead of the device clock. A null end time
    // means no badge.
    val isNewBadge = newBadgeEndAt?.after(Date()) ?: false
    // Integer division drops the remainder: 50 gives 2, and 23 gives 0.
    val durationDays = conversionDuration / 24
    // These when expressions are exhaustive over the enums, so adding a constant breaks
    // compilation until it is mapped.
    val comparedShowStatus = when (showStatus) {
        AdShowStatus.ONLY_PARTICIPATED -> AOGShowStatus.ONLY_PARTICIPATED
        AdShowStatus.TESTER -> AOGShowStatus.TESTER
        AdShowStatus.ONLY_COMPLETED -> AOGShowStatus.ONLY_COMPLETED
        AdShowStatus.ALL -> AOGShowStatus.ALL
    }
    val comparedSource = when (source) {
        AdSource.DIRECT -> AOGSource.DIRECT
        AdSource.NETWORK -> AOGSource.NETWORK
        AdSource.UNKNOWN -> AOGSource.UNKNOWN
    }
    val viewAssets = viewAssets.toEntity()
    val viewFormats = viewFormats.map {
        when (it) {
            ViewFormat.UNKNOWN -> AOGViewFormat.UNKNOWN
            ViewFormat.FEED -> AOGViewFormat.FEED
            ViewFormat.LIST -> AOGViewFormat.LIST
        }
    }
    val type = PubAdType.UNKNOWN
    val timer = timer?.toEntity()

    // Arguments are positional and must follow the constructor order. The events passed here are
    // the parameter, not this ad's own events.
    return AOGPubAd(
        adId,
        name,
        priority,
        campaignId,
        campaignSetId,
        participateInfo,
        actionUrl,
        isNewBadge,
        startAt,
        comparedShowStatus,
        comparedSource,
        viewAssets,
        events,
        viewFormats,
        status,
        durationDays,
        isVisible,
        pubAppAssets,
        type,
        timer
    )
}
