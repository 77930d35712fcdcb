/*
 * Holds one footnote: its title, trimmed text, spine index, anchor and type, plus anchor
 * rectangles that start empty and can be reassigned.
 */
package com.jalvinor.reader.epub.core

import android.graphics.RectF

class EpubFootnote(val title: String?,
                   text: String,
                   val spineIndex: Int,
                   val anchor: String,
                   val type: FootnoteType) {
    enum class FootnoteType {
        EPUB2,
        EPUB3
    }

    var anchorRects: List<RectF> = listOf()
    val text: String = text.trim()
}
