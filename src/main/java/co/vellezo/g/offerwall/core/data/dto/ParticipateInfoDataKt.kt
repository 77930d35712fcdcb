/*
 * Converts ParticipateInfoData into an AOGParticipateInfo, copying the campaign id and both dates
 * but dropping the events.
 */
@file:JvmName("ParticipateInfoDataKt")

package co.vellezo.g.offerwall.core.data.dto

import co.vellezo.g.offerwall.model.entity.AOGParticipateInfo

internal fun ParticipateInfoData.toEntity(): AOGParticipateInfo {
    return AOGParticipateInfo(
        campaignId,
        participatedAt,
        expireAt,
    )
}
