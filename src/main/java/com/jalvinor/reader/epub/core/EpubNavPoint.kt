/*
 * Nav point data; toTocItem copies label, level, spineIndex and anchor into a TocItem with the
 * supplied page, leaving index out.
 */
package com.jalvinor.reader.epub.core

data class EpubNavPoint(val label: String,
                        val spineIndex: Int,
                        val anchor: String?,
                        val index: Int,
                        val level: Int) {
    fun toTocItem(page: Int) = TocItem(label, level, page, spineIndex, anchor)

    data class TocItem(val title: String,
                       val depth: Int,
                       val page: Int,
                       val spineIndex: Int,
                       val anchor: String?)
}
