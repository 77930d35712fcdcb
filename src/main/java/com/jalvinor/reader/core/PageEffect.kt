/*
 * Lists page transition effects, each carrying its RNPageEffect counterpart's string value.
 */
package com.jalvinor.reader.core

enum class PageEffect(val value: String) {
    NONE(RNPageEffect.NONE.value),
    SLIDE(RNPageEffect.SLIDE.value),
    DISSOLVE(RNPageEffect.DISSOLVE.value)
}
