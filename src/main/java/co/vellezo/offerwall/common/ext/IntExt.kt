/*
 * Formats Int values as comma-grouped text or as uppercase hex color strings.
 */
package co.vellezo.offerwall.common.ext

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

private val commaFormatter: DecimalFormat =
    DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.KOREAN))

fun Int.aoCommaSeparated(decimalFormat: DecimalFormat = commaFormatter): String {
    return decimalFormat.format(this)
}

fun Int.aoToColorHex(): String {
    // Masking drops the alpha byte, so 0x80FF0000 becomes #FF0000.
    return "#%06X".format(this and 0x00FFFFFF)
}

fun Int.aoToColorHexWithAlpha(): String {
    return "#%08X".format(this)
}
