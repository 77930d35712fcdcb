/*
 * Builds a typography style from a React Native bridge map, or returns null when a required key is
 * missing. valueOf reads each key through the nullable getter extensions, converts the insets and
 * gap from dp to pixels, and resolves the font name against the bundled font asset paths before
 * calling the constructor.
 */
package com.jalvinor.reader.epub

import android.content.Context
import android.graphics.RectF
import com.facebook.react.bridge.ReadableMap
import com.jalvinor.reader.core.extension.AssetHelper
import com.jalvinor.reader.core.extension.dpToPixel
import com.jalvinor.reader.core.extension.getDoubleOrNull
import com.jalvinor.reader.core.extension.getMapOrNull
import com.jalvinor.reader.core.extension.getStringOrNull

data class RNTypoStyle(
        val font: String?,
        val fontSize: Double,
        val textAlign: RNTextAlign,
        val lineHeight: Double,
        val paragraphSpacing: Double,
        val contentsInsets: RectF,
        val contentsGap: Float
) {
    companion object {
        /**
         * Every key except font is required: if fontSize, textAlign, lineHeight, paragraphSpacing,
         * a complete contentsInsets map or contentsGap is absent, the whole style is null rather
         * than partly filled.
         */
        fun valueOf(map: ReadableMap?, context: Context) : RNTypoStyle? {
            map ?: return null

            val font = resolveFont(map.getStringOrNull("font"), context)
            val fontSize: Double? = map.getDoubleOrNull("fontSize")
            val textAlignName = map.getStringOrNull("textAlign")
            // textAlign is null here only when the key is absent; a present name goes to the
            // package-level valueOf with ORIGINAL as its second argument.
            val textAlign = textAlignName?.let { com.jalvinor.reader.epub.valueOf(it, RNTextAlign.ORIGINAL) }
            val lineHeight: Double? = map.getDoubleOrNull("lineHeight")
            val paragraphSpacing: Double? = map.getDoubleOrNull("paragraphSpacing")
            val contentsInsets = map.getMapOrNull("contentsInsets").rectOf()
            val contentsGap = map.getDoubleOrNull("contentsGap")?.dpToPixel()

            return if (fontSize != null && textAlign != null && lineHeight != null && paragraphSpacing != null && contentsInsets != null
                    && contentsGap != null) {
                // The font value "original" becomes null, so such a style carries no font.
                RNTypoStyle(
                        font = if (font == "original") null else font,
                        fontSize = fontSize,
                        textAlign = textAlign,
                        lineHeight = lineHeight,
                        paragraphSpacing = paragraphSpacing,
                        contentsInsets = contentsInsets,
                        contentsGap = contentsGap
                )
            } else {
                null
            }
        }

        /**
         * All four sides must be present or the result is null; the RectF fields hold per-side
         * pixel insets, not a positioned rectangle.
         */
        private fun ReadableMap?.rectOf(): RectF? {
            this ?: return null

            val left: Float? = getDoubleOrNull("left")?.dpToPixel()
            val top: Float? = getDoubleOrNull("top")?.dpToPixel()
            val right: Float? = getDoubleOrNull("right")?.dpToPixel()
            val bottom: Float? = getDoubleOrNull("bottom")?.dpToPixel()

            return if (left != null && top != null && right != null && bottom != null) {
                RectF(left, top, right, bottom)
            } else {
                null
            }
        }

        private fun resolveFont(font: String?, context: Context) : String? {
            font ?: return null
            val names: List<String?> = font.split(".")
            val last = names.lastOrNull()

            // Example: "Serif" splits into one part and "Serif." ends in an empty part, so both
            // are returned unchanged; "Noto.ttf" has an extension and is looked up among the asset
            // paths.
            return if (names.size <= 1 || (last != null && last.isEmpty())) {
                font // not a file name
            } else {
                val fontPaths = AssetHelper.getFontPaths(context)
                fontPaths.forEach {
                    // This is a case-insensitive suffix test, so "noto.ttf" matches a path ending
                    // in "/Noto.TTF"; the first matching path in the listing wins.
                    if (it.endsWith(font, true)) {
                        return it // first matching path
                    }
                }

                font // no matching path
            }
        }
    }
}
