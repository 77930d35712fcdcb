/*
 * Compares dotted version strings numerically, one segment at a time, so versions can be sorted
 * and tested for equality. A missing segment counts as zero. Equality is decided by compareTo
 * rather than by the raw text.
 */
package co.vellezo.g.offerwall.core.data.dto

internal data class Version(private val version: String) : Comparable<Version> {

    private fun parseInt(str: String): Int {
        // Takes the first run of digits in a segment, so "3-beta" gives 3. A segment with no
        // digits gives 0.
        return """\d+""".toRegex().find(str)?.value?.toInt() ?: 0
    }

    override fun compareTo(other: Version): Int {
        // Trailing empty pieces are dropped, so "1.2." splits into "1" and "2".
        val thizParts = this.version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val thatParts = other.version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // Example: for "1.2" against "1.2.0", the third segment is absent on the left and counts
        // as 0, so the result is 0.
        for (i in 0 until maxOf(thizParts.size, thatParts.size)) {
            val thisPart = if (i < thizParts.size) parseInt(thizParts[i]) else 0
            val thatPart = if (i < thatParts.size) parseInt(thatParts[i]) else 0
            if (thisPart < thatPart) return -1
            if (thisPart > thatPart) return 1
        }
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Version
        return this.compareTo(other) == 0
    }

    override fun hashCode(): Int {
        return version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
            .map { parseInt(it) }.dropLastWhile { it == 0 }.hashCode()
    }
}
