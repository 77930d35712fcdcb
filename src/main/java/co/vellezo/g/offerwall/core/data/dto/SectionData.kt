/*
 * Section metadata: name, slug, content type and sort order, turned into an entity by toEntity.
 */
package co.vellezo.g.offerwall.core.data.dto

import unnamed.ContentType
import unnamed.SortType

data class SectionData(
    val name: String,
    val slug: String,
    val type: ContentType,
    val sortType: SortType,
)
