/*
 * Converts parsed dialog data to a VellezoGlobalCustomDialog entity field by field, keeping a null
 * negative button or callback URL as null.
 */
@file:JvmName("VellezoGlobalCustomDialogDataKt")

package co.vellezo.g.offerwall.core.data.dto

import co.vellezo.g.offerwall.model.entity.VellezoGlobalCustomDialog

fun VellezoGlobalCustomDialogData.toEntity(): VellezoGlobalCustomDialog = VellezoGlobalCustomDialog(
    type = type,
    message = message,
    positiveButton = positiveButton,
    negativeButton = negativeButton,
    positiveCallbackUrl = positiveCallbackUrl
)
