/*
 * Parses a theme map from JavaScript into colour ints and a dark-mode flag. It returns null when
 * the map is absent or incomplete.
 */
package com.jalvinor.reader.core

import androidx.annotation.ColorInt
import com.facebook.react.bridge.ReadableMap
import com.jalvinor.reader.core.extension.getBooleanOrNull
import com.jalvinor.reader.core.extension.getStringOrNull
import com.jalvinor.reader.core.extension.parseColorOf

/**
 * The ColorInt annotations mark packed ARGB colour ints. linkColor is the only optional colour.
 */
data class RNTheme(
    @field:ColorInt val backgroundColor: Int,
    @field:ColorInt val foregroundColor: Int,
    @field:ColorInt val linkColor: Int?,
    val isDarkMode: Boolean
) {
    companion object {
        fun valueOf(readableMap: ReadableMap?): RNTheme? {
            if (readableMap == null) return null

            val backgroundColor = readableMap.getStringOrNull("background")?.let(::parseColorOf)
            val foregroundColor = readableMap.getStringOrNull("foreground")?.let(::parseColorOf)
            val linkColor = readableMap.getStringOrNull("link")?.let(::parseColorOf)
            val isDarkMode = readableMap.getBooleanOrNull("isDarkMode")
            // background, foreground and isDarkMode are required, and a null for any of them drops
            // the whole theme. A missing link only leaves linkColor null.
            if (backgroundColor == null || foregroundColor == null || isDarkMode == null) return null

            return RNTheme(
                backgroundColor = backgroundColor,
                foregroundColor = foregroundColor,
                linkColor = linkColor,
                isDarkMode = isDarkMode
            )
        }
    }
}
