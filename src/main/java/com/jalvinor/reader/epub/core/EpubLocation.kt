/*
 * Marks a reading position as a spine index, a float position within that spine item, and an
 * optional node location. It is written as "spine:position#node" and parsed back by the string
 * constructor, which throws on bad input; fromString wraps that constructor, logs the error and
 * returns null instead. compareTo orders by spine index, then position, and looks at node
 * locations only when both sides have one.
 */
package com.jalvinor.reader.epub.core

import android.util.Log
import java.util.Locale

class EpubLocation {
    constructor(spineIndex: Int, position: Float, nodeLocation: EpubNodeLocation) {
        this.spineIndex = spineIndex
        this.position = position
        this.nodeLocation = nodeLocation
    }

    constructor(spineIndex: Int, position: Float) : this(spineIndex, position, EpubNodeLocation.NULL)

    constructor(locationString: String) {
        // Passes when the string has no comma or exactly one; two or more throw
        // IllegalArgumentException.
        require(locationString.indexOf(",") == locationString.lastIndexOf(","))

        val spineIndexAndNodeLocation = locationString.split("#")
        // "3:0.25#…" gives spineIndex 3 and position 0.25. A missing ':' throws at index [1], and
        // non-numeric parts throw NumberFormatException.
        val spineIndexAndPos = spineIndexAndNodeLocation[0].split(POS_SEPARATOR.toRegex())
        spineIndex = spineIndexAndPos[0].toInt()
        position = spineIndexAndPos[1].toFloat()
        nodeLocation = if (spineIndexAndNodeLocation.size > 1) {
            // Everything after the first '#' is passed on, so a node string that contains '#'
            // stays whole.
            EpubNodeLocation.fromString(locationString.substring(locationString.indexOf("#") + 1))
        } else {
            EpubNodeLocation.NULL
        }
    }

    /**
     * This is not declared as an operator, so it must be called by name. Equal spine and position
     * with a node location on only one side returns 0.
     */
    fun compareTo(another: EpubLocation): Int {
        when {
            spineIndex < another.spineIndex -> return -1
            spineIndex > another.spineIndex -> return 1
            else -> {
                when {
                    position < another.position -> return -1
                    position > another.position -> return 1
                }

                return when {
                    hasNodeLocation() && another.hasNodeLocation() -> nodeLocation.compareTo(another.nodeLocation)
                    else -> 0
                }
            }
        }
    }

    val spineIndex: Int
    val position: Float
    val nodeLocation: EpubNodeLocation

    fun hasNodeLocation(): Boolean {
        return nodeLocation != EpubNodeLocation.NULL
    }

    override fun toString(): String {
        // %f prints six decimals, so spine 3 at position 0.25 gives "3:0.250000#" followed by the
        // node text; digits beyond six are lost.
        return String.format(Locale.US, "%d%s%f%s%s", spineIndex, POS_SEPARATOR, position, "#", nodeLocation.toString())
    }

    fun toStringWithoutNodeLocation(): String {
        return String.format(Locale.US, "%d%s%f", spineIndex, POS_SEPARATOR, position)
    }

    companion object {
        const val POS_SEPARATOR = ":"

        fun fromString(locationString: String): EpubLocation? {
            // Any exception from parsing is logged and turned into null.
            try {
                return EpubLocation(locationString)
            } catch (e: Exception) {
                Log.e("EpubLocation", "", e)
            }

            return null
        }
    }
}
