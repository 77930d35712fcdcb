/*
 * Formats and parses date strings with a fixed set of patterns. Each enum constant owns one
 * pattern and one SimpleDateFormat, built once with the default locale unless the constant passes
 * a different one. Every parse path first runs normalizeTimezoneOffset, so an offset such as
 * "+09:00" or a trailing "Z" reaches the formatter as "+0900" or "+0000". The companion counts
 * calendar-day differences in the default time zone.
 */
package co.vellezo.offerwall.common.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

internal enum class AODateUtils(val format: String, locale: Locale = Locale.getDefault()) {
    yyyy_MM_ddHHmmss("yyyy-MM-dd HH:mm:ss"),
    yyyy_MM_dd_T_HH_mm_ssZ("yyyy-MM-dd'T'HH:mm:ssZ"),
    yyyy_MM_dd_T_HH_mm_ssZ_US("yyyy-MM-dd'T'HH:mm:ssZ", locale = Locale.US),
    yyyyMMdd("yyyyMMdd"),
    yyyyMMdd2("yyyy/MM/dd"),
    yyyyMMdd3("yyyy년 MM월 dd일"),
    yyyyMMdd4("yyyy-MM-dd"),
    yyyyMMdd5("yyyy.MM.dd"),
    MMMddyyyyy("MMM dd, yyyy"),
    ddMMMyyyyy("dd MMM yyyy"),
    ddMMyyyyy2("dd/MM/yyyy");

    private val sdf = SimpleDateFormat(format, locale)

    /**
     * Only patterns containing Z are touched. The colon inside a final ±hh:mm offset is removed,
     * then a trailing Z becomes +0000, so "…10:00:00Z" turns into "…10:00:00+0000".
     */
    private fun normalizeTimezoneOffset(date: String): String {
        if ("Z" !in format) return date

        val p1 = Pattern.compile("([+-]\\d{2}):(\\d{2})$")
        val m1 = p1.matcher(date)
        val removedColon = m1.replaceAll("$1$2")

        val p2 = Pattern.compile("Z$")
        val m2 = p2.matcher(removedColon)
        return m2.replaceAll("+0000")
    }

    /**
     * Builds a new formatter for the given locale instead of using the shared one, and a null date
     * yields an empty string.
     */
    fun format(date: Date?, locale: Locale): String {
        return SimpleDateFormat(format, locale).format(date ?: return "")
    }

    fun now() = format(System.currentTimeMillis())
    /**
     * Any failure, whether a thrown exception or a null result, returns defaultMilliseconds, which
     * is 0 unless given.
     */
    fun optParse(date: String, defaultMilliseconds: Long = 0L) = try {
        sdf.parse(normalizeTimezoneOffset(date))?.time ?: defaultMilliseconds
    } catch (t: Throwable) {
        defaultMilliseconds
    }
    fun optParseDate(date: String, defaultDate: Date = Date(0)) = try {
        sdf.parse(normalizeTimezoneOffset(date)) ?: defaultDate
    } catch (t: Throwable) {
        defaultDate
    }

    @Throws(ParseException::class)
    fun parse(date: String) = sdf.parse(normalizeTimezoneOffset(date))?.time ?: throw ParseException("Unparseable date: $date", 0)
    fun parseDate(date: String) = sdf.parse(normalizeTimezoneOffset(date)) ?: Date(0)

    fun format(date: Date?): String = if (date == null) "" else sdf.format(date)
    fun format(milliseconds: Long) = format(Date(milliseconds))

    companion object {
        // 기준 시간을 계산하지만, 내부에서는 day 단위로 처리한다.
        private fun daysSince1970(date: Date): Int {
            val userTimezoneOffsetToGmtDiffMilliseconds = TimeZone.getDefault().rawOffset.toLong() // Offset of the default time zone from GMT. For example, New York time is negative, -18000000.

            // Shifts to local time using the raw offset, which leaves out daylight saving, then
            // rounds up to whole days. With an offset of +9h, time 0 gives ceil(0.375) = 1.
            return Math.ceil((date.time + userTimezoneOffsetToGmtDiffMilliseconds) / 86400000.0).toInt()
        }

        /**
         * 두 날짜의 시간을 뺀, 날짜 차이를 Day 단위로 가져옵니다.
         * @param date 기준 날짜
         */
        fun daysLeft(date: Date): Int {
            // Positive when date falls on an earlier day than now, and 0 on the same day.
            return daysSince1970(Date()) - daysSince1970(date)
        }
    }
}
