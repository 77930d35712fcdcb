/*
 * Holds page-effect durations in seconds as received from JavaScript and fills any missing field
 * from DEFAULT. It converts them to whole milliseconds for PageEffectDuration.
 */
package com.jalvinor.reader.core

import com.facebook.react.bridge.ReadableMap
import com.jalvinor.reader.core.extension.getDoubleOrNull
import java.util.concurrent.TimeUnit

data class RNPageEffectDuration(
    val slide: Double,
    val dissolve: Double
) {
    companion object {
        val DEFAULT = RNPageEffectDuration(
            slide = 0.2,
            dissolve = 1.5
        )

        fun valueOf(readableMap: ReadableMap?): RNPageEffectDuration {
            // A null map yields DEFAULT. A map with only one key keeps that value and takes the
            // other from DEFAULT.
            if (readableMap == null) return DEFAULT

            return RNPageEffectDuration(
                slide = readableMap.getDoubleOrNull("slide") ?: DEFAULT.slide,
                dissolve = readableMap.getDoubleOrNull("dissolve") ?: DEFAULT.dissolve,
            )
        }
    }

    /**
     * Each value is multiplied by 1000 and truncated: 0.2 gives 200 ms, 1.5 gives 1500, and 0.0005
     * gives 0.
     */
    fun toPageEffectDuration(): PageEffectDuration =
        TimeUnit.SECONDS.toMillis(1)
            .let {
                PageEffectDuration(
                    slide = (slide * it).toLong(),
                    dissolve = (dissolve * it).toLong(),
                )
            }
}
