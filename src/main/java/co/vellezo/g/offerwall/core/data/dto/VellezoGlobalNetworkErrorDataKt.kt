/*
 * Maps network error data to its entity, converting the nested dialog only when present and
 * otherwise passing null.
 */
@file:JvmName("VellezoGlobalNetworkErrorDataKt")

package co.vellezo.g.offerwall.core.data.dto

import co.vellezo.g.offerwall.model.entity.VellezoGlobalNetworkError

fun VellezoGlobalNetworkErrorData.toEntity(): VellezoGlobalNetworkError =
    VellezoGlobalNetworkError(
        code = code,
        message = message,
        dialog = dialog?.toEntity(),
    )
