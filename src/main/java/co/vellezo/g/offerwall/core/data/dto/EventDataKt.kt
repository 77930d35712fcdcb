/*
 * Builds an AOGEvent from EventData by copying its fields and adding completion and expiry flags
 * that the caller must supply.
 */
@file:JvmName("EventDataKt")

package co.vellezo.g.offerwall.core.data.dto

import co.vellezo.g.offerwall.model.entity.AOGEvent

fun EventData.toEntity(isCompleted: Boolean, isExpired: Boolean) =
    AOGEvent(
        id = id,
        step = step,
        title = title,
        reward = reward,
        isCompleted = isCompleted,
        isExpired = isExpired
    )
