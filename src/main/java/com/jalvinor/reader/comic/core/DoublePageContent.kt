/*
 * Draws two pages side by side as one spread and returns a requested tile of it. The combined size
 * comes from the given size policy. Rendering scales the spread to fit the target page, asks each
 * child page for a half-width bitmap, draws both into one bitmap and then copies the tile area
 * out.
 */
package com.jalvinor.reader.comic.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

/**
 * DOUBLE 모드용 PageContent 구현
 */
class DoublePageContent(
    private val leftPage: PageContent,
    private val rightPage: PageContent,
    sizePolicy: DoublePageSizePolicy
) : PageContent {

    override val size: SizeF = sizePolicy.computeSize(leftPage.size, rightPage.size)

    override fun renderToBitmap(
        bitmapWidth: Int,
        bitmapHeight: Int,
        startX: Int,
        startY: Int,
        pageWidth: Int,
        pageHeight: Int,
        forHighQuality: Boolean
    ): Bitmap {
        // FIT 스케일링 적용
        val scaleX = pageWidth / size.width
        val scaleY = pageHeight / size.height
        // Fit uses the smaller factor: a 2000x1500 spread in a 1000x1000 page gives 0.5 and 0.667,
        // so the scale is 0.5 and the bitmap is 1000x750.
        val scale = minOf(scaleX, scaleY)

        val scaledWidth = (size.width * scale).toInt()
        val scaledHeight = (size.height * scale).toInt()

        // 스케일된 페이지 렌더링
        val scaledBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(scaledBitmap)

        // Each half gets the truncated half width; with a width of 1001 each half is 500 and the
        // last column stays blank.
        val leftWidth = scaledWidth / 2
        val leftBitmap = leftPage.renderToBitmap(
            leftWidth,
            scaledHeight,
            0,
            0,
            leftWidth,
            scaledHeight,
            forHighQuality
        )
        val rightBitmap = rightPage.renderToBitmap(
            leftWidth,
            scaledHeight,
            0,
            0,
            leftWidth,
            scaledHeight,
            forHighQuality
        )

        // Each child bitmap is recycled once drawn, since only the combined bitmap is needed
        // afterwards.
        leftBitmap?.let {
            canvas.drawBitmap(it, null, Rect(0, 0, leftWidth, scaledHeight), null)
            it.recycle()
        }
        rightBitmap?.let {
            canvas.drawBitmap(it, null, Rect(leftWidth, 0, leftWidth + leftWidth, scaledHeight), null)
            it.recycle()
        }

        // 요청된 타일 영역 추출
        val resultBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val resultCanvas = Canvas(resultBitmap)

        // startX and startY place the spread in the tile; with startX -300 and a 256-wide tile,
        // columns 300 to 556 are copied to 0 to 256.
        val source = Rect(
            maxOf(0, -startX),
            maxOf(0, -startY),
            minOf(scaledWidth, -startX + bitmapWidth),
            minOf(scaledHeight, -startY + bitmapHeight)
        )
        // The clipped area keeps its place and size in the tile.
        resultCanvas.drawBitmap(scaledBitmap, source, Rect(source).apply { offset(startX, startY) }, null)

        // Only the tile bitmap survives, and the caller owns it.
        scaledBitmap.recycle()
        return resultBitmap
    }

    private fun calculateScale(size: SizeF, targetWidth: Int, targetHeight: Int): Float {
        val scaleX = targetWidth / size.width
        val scaleY = targetHeight / size.height
        return minOf(scaleX, scaleY)
    }
}
