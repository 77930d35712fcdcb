/*
 * Holds four edge insets, any of which may be absent, and derives width and height only when both
 * opposing edges exist.
 */
package com.jalvinor.reader.core

data class OptionalEdgeInsets(
        val left: Float?,
        val top: Float?,
        val right: Float?,
        val bottom: Float?
) {
    companion object {
        val NULL = OptionalEdgeInsets(null, null, null, null)
    }

    /**
     * Example: left 10 and right 30 give width 20; a null on either side gives null.
     */
    val width: Float? = if (left != null && right != null) right - left
    else null

    val height: Float? = if (top != null && bottom != null) bottom - top
    else null
}
