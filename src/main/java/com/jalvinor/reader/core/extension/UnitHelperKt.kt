/*
 * Converts between pixels and dp using UnitHelper.density. Rounding is half-to-even, so 45px at
 * density 2 gives 22.5dp, which rounds to 22.
 */
package com.jalvinor.reader.core.extension

import kotlin.math.round

fun pixelToDp(pixel: Int): Float = pixel.toFloat() / UnitHelper.density
fun pixelToDp(pixel: Float): Float = pixel / UnitHelper.density

fun pixelToRoundDp(pixel: Int): Float = round(pixelToDp(pixel))
fun pixelToRoundDp(pixel: Float): Float = round(pixelToDp(pixel))

fun dpToPixel(dp: Int): Float = dp.toFloat() * UnitHelper.density
fun dpToPixel(dp: Float): Float = dp * UnitHelper.density
fun dpToPixel(dp: Double): Float = dp.toFloat() * UnitHelper.density
