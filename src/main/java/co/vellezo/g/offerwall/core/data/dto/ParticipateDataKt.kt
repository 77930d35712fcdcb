/*
 * Converts ParticipateData into an AOGParticipate, passing landingUrl through and converting the
 * dialog only when one is present.
 */
@file:JvmName("ParticipateDataKt")

package co.vellezo.g.offerwall.core.data.dto

import co.vellezo.g.offerwall.model.entity.AOGParticipate

internal fun ParticipateData.toEntity(): AOGParticipate {
    return AOGParticipate(
        landingUrl,
        dialog?.toEntity(),
    )
}
