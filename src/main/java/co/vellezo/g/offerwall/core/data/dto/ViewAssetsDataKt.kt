/*
 * Copies view asset data into the AOGViewAssets entity one field to one field, without changing or
 * defaulting any value.
 */
package co.vellezo.g.offerwall.core.data.dto

import co.vellezo.g.offerwall.model.entity.AOGViewAssets

/**
 * Each of the ten fields is passed under the same name.
 */
internal fun ViewAssetsData.toEntity(): AOGViewAssets = AOGViewAssets(
    thumbnailIcon = thumbnailIcon,
    thumbnailFeed = thumbnailFeed,
    title = title,
    subtitle = subtitle,
    navigationTitle = navigationTitle,
    detailTitle = detailTitle,
    detailSubtitle = detailSubtitle,
    detailImage = detailImage,
    instructions = instructions,
    notice = notice,
)
