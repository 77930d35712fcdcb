/*
 * Describes a link reported through a React Native ReadableMap, built by valueOf. Derived getters
 * give the fragment after '#', the parsed Uri and whether the href starts with "file".
 */
package com.jalvinor.reader.epub.core

import android.graphics.RectF
import android.net.Uri
import com.facebook.react.bridge.ReadableMap
import com.jalvinor.reader.core.extension.getBooleanOrNull
import com.jalvinor.reader.core.extension.getFloatOrNull
import com.jalvinor.reader.core.extension.getStringOrNull

data class EpubLink(
        val href: String,
        val anchorRects: List<RectF>,
        val title: String?,
        val isFootnote: Boolean
) {
    val anchor: String?
        get() {
            // "ch1.xhtml#note3" yields "note3", "ch1.xhtml#" yields an empty string, and an href
            // with no '#' yields null.
            return if (href.lastIndexOf('#') != -1) {
                href.substring(href.lastIndexOf('#') + 1)
            } else {
                null
            }
        }

    val uri: Uri
        get() = Uri.parse(href)

    val isInternal: Boolean
        get() = href.startsWith("file", ignoreCase = true)

    companion object {
        // Returns null for a null map or when href, anchorRects or isFootnote is missing; title
        // alone may be absent.
        fun valueOf(data: ReadableMap?): EpubLink? {
            if (data == null) return null

            val href: String? = data.getStringOrNull("href")
            val anchorRects = data.getArray("anchorRects")?.let {
                val result = mutableListOf<RectF>()
                for (i in 0 until it.size()) {
                    val anchorRect = it.getMap(i)
                    // A missing rect or coordinate becomes 0f, so a bad entry adds an empty rect
                    // instead of failing the whole link.
                    val left = anchorRect?.getFloatOrNull("left") ?: 0f
                    val top = anchorRect?.getFloatOrNull("top") ?: 0f
                    val right = anchorRect?.getFloatOrNull("right") ?: 0f
                    val bottom = anchorRect?.getFloatOrNull("bottom") ?: 0f
                    result.add(RectF(left, top, right, bottom))
                }
                result
            }
            val title: String? = data.getStringOrNull("title")
            val isFootnote: Boolean? = data.getBooleanOrNull("isFootnote")

            return if (href != null && anchorRects != null && isFootnote != null) {
                EpubLink(href, anchorRects, title, isFootnote)
            } else {
                null
            }
        }
    }
}
