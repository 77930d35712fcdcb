/*
 * Holds a custom dialog's text; negativeButton and positiveCallbackUrl may be null.
 */
package co.vellezo.g.offerwall.model.entity

data class VellezoGlobalCustomDialog(
  val type: String,
  val message: String,
  val positiveButton: String,
  val negativeButton: String?,
  val positiveCallbackUrl: String?
)
