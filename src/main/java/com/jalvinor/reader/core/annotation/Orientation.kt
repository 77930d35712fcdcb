/*
 * Defines four integer constants for page orientation and a source-retained IntDef annotation, so
 * lint flags Int values outside that set.
 */
package com.jalvinor.reader.core.annotation

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

@IntDef(
    Orientation.UNDEFINED,
    Orientation.PORTRAIT,
    Orientation.LANDSCAPE,
    Orientation.SQUARE
)
@Retention(AnnotationRetention.SOURCE)
annotation class Orientation {
    companion object {
        const val UNDEFINED = 0
        const val PORTRAIT = 1
        const val LANDSCAPE = 2
        const val SQUARE = 3
    }
}
