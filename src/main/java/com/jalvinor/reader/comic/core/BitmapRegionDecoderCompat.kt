/*
 * Creates BitmapRegionDecoder instances from a stream or a byte range, using the newer overload on
 * Android S and later and the older isShareable overload before that.
 */
package com.jalvinor.reader.comic.core

import android.graphics.BitmapRegionDecoder
import android.os.Build
import java.io.IOException
import java.io.InputStream

object BitmapRegionDecoderCompat {
    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    fun newInstance(inputStream: InputStream): BitmapRegionDecoder? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            BitmapRegionDecoder.newInstance(inputStream)
        } else {
            // The older overload is deprecated, hence the suppression, and is passed true for
            // isShareable.
            BitmapRegionDecoder.newInstance(inputStream, true)
        }

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    fun newInstance(
        data: ByteArray,
        offset: Int,
        length: Int,
    ): BitmapRegionDecoder =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            BitmapRegionDecoder.newInstance(data, offset, length)!!
        } else {
            BitmapRegionDecoder.newInstance(data, offset, length, true)!!
        }
}
