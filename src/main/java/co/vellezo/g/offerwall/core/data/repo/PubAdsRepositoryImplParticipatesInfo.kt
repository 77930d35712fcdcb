package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.core.data.dto.ParticipateInfoData

/**
 * Returns [List] of [ParticipateInfoData].
 */
internal suspend fun PubAdsRepositoryImpl.participatesInfo(force: Boolean): List<ParticipateInfoData> =
    getParticipatesInfo(force)
