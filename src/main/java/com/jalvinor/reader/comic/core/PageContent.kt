package com.jalvinor.reader.comic.core

import android.graphics.Bitmap

/** A page image that renders a region of itself, scaled to a page of pageWidth x pageHeight. */
interface PageContent {
    val size: SizeF

    fun renderToBitmap(
        bitmapWidth: Int,
        bitmapHeight: Int,
        startX: Int,
        startY: Int,
        pageWidth: Int,
        pageHeight: Int,
        forHighQuality: Boolean
    ): Bitmap?
}

interface PageContentProvider {
    val pageContentCount: Int
    fun getPageContentSize(index: Int): SizeF?
    fun getPageContent(index: Int): PageContent?
}

/** How a page is fitted into its canvas. */
enum class FitPolicy {
    FIT,
    FIT_WIDTH
}

/** The size of two pages shown side by side. */
fun interface DoublePageSizePolicy {
    fun computeSize(left: SizeF, right: SizeF): SizeF

    companion object {
        val SIDE_BY_SIDE = DoublePageSizePolicy { left, right ->
            SizeF(left.width + right.width, maxOf(left.height, right.height))
        }
    }
}
