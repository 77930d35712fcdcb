/*
 * Plain value identifying a tab by id, name and slug.
 */
package co.vellezo.g.offerwall.model.entity

data class AOGTab(
  val id: Int,
  val name: String,
  val slug: String
)
