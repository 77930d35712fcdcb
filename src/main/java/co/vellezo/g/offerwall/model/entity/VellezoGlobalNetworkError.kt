/*
 * Bundles a network error's code and message with an optional VellezoGlobalCustomDialog.
 */
package co.vellezo.g.offerwall.model.entity

data class VellezoGlobalNetworkError(
    val code: Int,
    val message: String,
    val dialog: VellezoGlobalCustomDialog?,
)
