/*
 * Holds slide and dissolve durations, with defaults converted from RNPageEffectDuration.DEFAULT.
 */
package com.jalvinor.reader.core

data class PageEffectDuration(
    val slide: Long,
    val dissolve: Long
) {
    companion object {
        val DEFAULT = RNPageEffectDuration.DEFAULT.toPageEffectDuration()
    }
}
