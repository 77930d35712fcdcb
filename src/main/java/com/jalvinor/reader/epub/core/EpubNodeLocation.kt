package com.jalvinor.reader.epub.core

import java.util.Locale

/**
 * Position given as a node index plus a word index, ordered by node first and then word, and
 * written as "node#word" by toString for fromString to read back.
 */
class EpubNodeLocation(val nodeIndex: Int, val wordIndex: Int) {
    operator fun compareTo(another: EpubNodeLocation): Int =
            if (nodeIndex < another.nodeIndex) -1
            else if (nodeIndex > another.nodeIndex) 1
            else wordIndex - another.wordIndex

    /**
     * Locale.US keeps the digits ASCII so fromString can parse the result.
     */
    override fun toString(): String = String.format(Locale.US, "%d%s%d", nodeIndex, POS_SEPARATOR, wordIndex)

    companion object {
        const val POS_SEPARATOR = "#"
        val NULL = EpubNodeLocation(-1, -1)

        fun fromString(locationString: String): EpubNodeLocation {
            // "12#3" splits to ["12","3"]; no separator or extra separators change the size and
            // return NULL.
            val intValues = locationString.split(POS_SEPARATOR.toRegex()).toTypedArray()
            if (intValues.size != 2) {
                return NULL
            }

            // 파싱 에러일 경우 NULL을 리턴함
            return try {
                val nodeIndex = Integer.parseInt(intValues[0])
                val wordIndex = Integer.parseInt(intValues[1])
                // Any -1 part, including NULL's own "-1#-1", returns the shared NULL instance
                // instead of a new object.
                if (nodeIndex != -1 && wordIndex != -1)
                    EpubNodeLocation(nodeIndex, wordIndex)
                else
                    NULL
            } catch (e: NumberFormatException) {
                    NULL
            }
        }
    }
}
