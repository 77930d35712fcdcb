/*
 * Converts between Android ARGB color ints and hex or CSS string forms.
 */
package com.jalvinor.reader.core.extension

import android.graphics.Color

import java.util.Locale

fun withAlpha(alpha: Float, color: Int): Int = Color.argb(
    (alpha * 255).toInt(),
    Color.red(color),
    Color.green(color),
    Color.blue(color)
)

/**
 * Shorthand such as #abc becomes #aabbcc before parsing. Other lengths go straight to
 * Color.parseColor.
 */
fun parseColorOf(colorString: String): Int = (if (colorString.length == 4)
    colorString.replace(regex = "#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])".toRegex(), replacement = "#$1$1$2$2$3$3")
else colorString)
    .let(Color::parseColor)

/**
 * Alpha 128 becomes 128 / 255, which prints as 0.502.
 */
fun cssColorOf(color: Int) = String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255f)
