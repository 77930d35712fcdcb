/*
 * Holds one page's encoded image bytes and decodes them into a bitmap of the requested size. It
 * decodes either the whole image or, for high quality, only the region shown in a zoomed viewport,
 * then scales the result to the exact target dimensions.
 */
package com.jalvinor.reader.comic.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.graphics.Rect
import android.os.Build
import com.jalvinor.reader.core.extension.Log

class ComicBookPage(
    override val size: SizeF,
    private val rawData: ByteArray
) : PageContent {

    companion object {
        // bitmap decode 시 사용하는 lock
        private val LOCK = Object()
    }

    val rawDataSize = rawData.size

    override fun renderToBitmap(
        bitmapWidth: Int,
        bitmapHeight: Int,
        startX: Int,
        startY: Int,
        pageWidth: Int,
        pageHeight: Int,
        forHighQuality: Boolean
    ): Bitmap? {
        return try {
            val options = BitmapFactory.Options().apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB)
                }
                inScaled = false
            }

            val decodedBitmap = if (forHighQuality) {
                // The ratios convert viewport pixels to source pixels, and startX/startY are
                // negated offsets. For example, width 2000 on a 1000-wide page gives ratio 2;
                // startX -100 gives left 200; a 500-wide bitmap then spans source pixels 200 to
                // 1200.
                val ratioX = size.width / pageWidth
                val ratioY = size.height / pageHeight
                val left = (startX * -ratioX).toInt()
                val top = (startY * -ratioY).toInt()
                synchronized(LOCK) {
                    BitmapRegionDecoderCompat.newInstance(rawData, 0, rawData.size).let {
                        try {
                            it.decodeRegion(
                                Rect(left, top, (ratioX * bitmapWidth).toInt() + left, (ratioY * bitmapHeight).toInt() + top),
                                options
                            )
                        } finally {
                            it.recycle()
                        }
                    }
                }
            } else {
                synchronized(LOCK) { BitmapFactory.decodeByteArray(rawData, 0, rawData.size, options) }
            }
            decodedBitmap?.let {
                if (it.width != bitmapWidth || it.height != bitmapHeight) {
                    // This is reached only when the sizes differ, so the scaled copy is a new
                    // bitmap and the decoded one can be recycled.
                    Bitmap.createScaledBitmap(it, bitmapWidth, bitmapHeight, true).also { _ ->
                        it.recycle()
                    }
                } else it
            }
        } catch (e: Exception) {
            Log.e(javaClass, "bitmap decoding error", e)
            null
        }
    }
}
