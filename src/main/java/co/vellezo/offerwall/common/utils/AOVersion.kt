/*
 * Compares dotted version strings segment by segment. The first run of digits in each segment is
 * read as an int, and missing or digitless segments count as 0. So "1.10" > "1.9", and "1.2"
 * equals "1.2.0".
 */
package co.vellezo.offerwall.common.utils

import kotlin.math.max

internal data class AOVersion(private val version: String) : Comparable<AOVersion> {
    private fun parseInt(str: String): Int {
        val regex = Regex("\\d+")
        val match = regex.find(str)
        return match?.value?.toInt() ?: 0
    }

    override fun compareTo(other: AOVersion): Int {
        val left = this.version.split(".").toTypedArray()
        val right = other.version.split(".").toTypedArray()

        for (i in 0 until max(left.size, right.size)) {
            val leftInt = if (i < left.size) parseInt(left[i]) else 0
            val rightInt = if (i < right.size) parseInt(right[i]) else 0
            if (leftInt < rightInt) return -1
            if (leftInt > rightInt) return 1
        }
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || AOVersion::class.java != other.javaClass) return false
        return compareTo(other as AOVersion) == 0
    }

    override fun hashCode(): Int {
        // Trailing zero segments are dropped so that equal versions hash alike: "1.2.0" and "1.2"
        // both hash as [1, 2].
        return version.split(".").map { parseInt(it) }.dropLastWhile { it == 0 }.hashCode()
    }
}
