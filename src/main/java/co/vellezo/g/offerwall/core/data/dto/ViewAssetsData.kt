/*
 * Holds the strings for an item's thumbnail, titles, detail view, instructions and notice. Only
 * thumbnailFeed and detailImage may be null.
 */
package co.vellezo.g.offerwall.core.data.dto

/**
 * ViewAssets DTO
 */
data class ViewAssetsData (
        val thumbnailIcon: String,
        val thumbnailFeed: String?,
        val title: String,
        val subtitle: String,
        val navigationTitle: String,
        val detailTitle: String,
        val detailSubtitle: String,
        val detailImage: String?,
        val instructions: String,
        val notice: String,
) {
        /**
         * The data is valid only when thumbnailIcon has non-whitespace text, so EMPTY is never
         * valid. If the check throws, the result is false.
         */
        fun isValid() = kotlin.runCatching { thumbnailIcon.isNotBlank() }.getOrDefault(false)
        companion object {
                val EMPTY = ViewAssetsData("", null, "", "", "", "", "", null, "", "")
        }
}
