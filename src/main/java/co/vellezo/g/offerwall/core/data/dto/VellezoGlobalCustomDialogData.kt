/*
 * Holds the parsed dialog fields; only negativeButton and positiveCallbackUrl may be null.
 */
package co.vellezo.g.offerwall.core.data.dto

data class VellezoGlobalCustomDialogData(
    val type: String,
    val message: String,
    val positiveButton: String,
    val negativeButton: String?,
    val positiveCallbackUrl: String?
)
