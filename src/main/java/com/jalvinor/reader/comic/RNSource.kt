/*
 * Builds an RNSource from a React Native ReadableMap: each entry of the "images" array becomes an
 * Image, and the caching and lazy-download settings fall back to defaults when absent. A null map
 * yields null.
 */
package com.jalvinor.reader.comic

import com.facebook.react.bridge.ReadableMap
import com.jalvinor.reader.comic.core.Image
import com.jalvinor.reader.core.extension.getBooleanOrNull
import com.jalvinor.reader.core.extension.getIntOrNull
import com.jalvinor.reader.core.extension.getMapOrNull
import com.jalvinor.reader.core.extension.getStringOrNull

data class RNSource(
    val images: List<Image>,
    val initialPage: Int?,
    val isUseTemporaryCache: Boolean,
    val isUseLazyDownloading: Boolean,
    val lazyDownloadPageRange: Int
) {
    companion object {
        fun valueOf(readableMap: ReadableMap?): RNSource? {
            readableMap ?: return null

            val images = readableMap.getArray("images")?.let {
                val results = mutableListOf<Image>()
                for (i in 0 until it.size()) {
                    // Entries for which getMapOrNull gives null are skipped. A map lacking url,
                    // width or height still becomes an Image with an empty url or zero size.
                    val result = it.getMapOrNull(i)?.run {
                        Image(
                            getStringOrNull("url") ?: "",
                            getIntOrNull("width") ?: 0,
                            getIntOrNull("height") ?: 0
                        )
                    } ?: continue
                    results.add(result)
                }
                results
            }

            val initialPage = readableMap.getIntOrNull("initialPage")
            val isUseTemporaryCache = readableMap.getBooleanOrNull("isUseTemporaryCache") ?: false
            val isUseLazyDownloading = readableMap.getBooleanOrNull("isUseLazyDownloading") ?: true
            // The range defaults to one page, and negatives are clamped, so -3 becomes 0.
            val lazyDownloadPageRange = (readableMap.getIntOrNull("lazyDownloadPageRange") ?: 1).coerceAtLeast(0)

            // If getArray gave null, valueOf returns null here, but an empty array still gives an
            // RNSource with no images.
            return RNSource(
                images = images ?: return null,
                initialPage = initialPage,
                isUseTemporaryCache = isUseTemporaryCache,
                isUseLazyDownloading = isUseLazyDownloading,
                lazyDownloadPageRange = lazyDownloadPageRange
            )
        }
    }
}
