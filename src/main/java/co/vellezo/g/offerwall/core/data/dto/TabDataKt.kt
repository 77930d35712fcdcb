/*
 * Maps a TabData DTO to an AOGTab entity, copying id, name and slug.
 */
package co.vellezo.g.offerwall.core.data.dto

import co.vellezo.g.offerwall.model.entity.AOGTab

internal fun TabData.toEntity(): AOGTab {
    return AOGTab(this.id, this.name, this.slug)
}
