/*
 * A tab's numeric id, display name and slug.
 */
package co.vellezo.g.offerwall.core.data.dto

data class TabData(
    val id: Int,
    val name: String,
    val slug: String,
)
