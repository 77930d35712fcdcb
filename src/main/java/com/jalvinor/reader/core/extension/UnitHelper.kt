/*
 * Holds the display density, which stays 1 until initialize reads it from the context's resources,
 * plus number extensions converting between dp and pixels.
 */
package com.jalvinor.reader.core.extension

import android.content.Context

object UnitHelper {
    var density: Float = 1f
        private set

    fun initialize(context: Context) {
        density = context.resources.displayMetrics.density
    }
}

fun Int.dpToPixel(): Float = dpToPixel(this)
fun Float.dpToPixel(): Float = dpToPixel(this)
fun Double.dpToPixel(): Float = dpToPixel(this)
fun Int.pixelToDp(): Float = pixelToDp(this)
fun Float.pixelToDp(): Float = pixelToDp(this)
