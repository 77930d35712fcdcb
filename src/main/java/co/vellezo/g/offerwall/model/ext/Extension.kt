/*
 * Adds comma grouping for Int, whole local days left until a Date, and map-driven text
 * replacement.
 */
package co.vellezo.g.offerwall.model.ext

import java.text.DecimalFormat
import java.util.Date
import java.util.TimeZone
import kotlin.math.ceil

private val commaFormatter = DecimalFormat("#,###")

fun Int.commaSeparated(decimalFormat: DecimalFormat = commaFormatter): String =
    decimalFormat.format(this)

fun Date.daysLeft(): Int {
    val now = Date()
    return daysSince1970(this) - daysSince1970(now)
}

private fun daysSince1970(date: Date): Int {
    val timeZone: Int = TimeZone.getDefault().rawOffset
    // Raw offset ignores daylight saving; ceil counts a partial day whole, e.g. 12.2 days gives
    // 13.
    return ceil((date.time + timeZone) / 86_400_000.0).toInt()
}

/**
 * Keys replace in iteration order on the running result, so later keys can hit earlier values.
 */
fun Map<String, String>.replaceMap(input: String): String {
    var res = input
    for ((key, value) in this) {
        res = res.replace(key, value)
    }
    return res
}
