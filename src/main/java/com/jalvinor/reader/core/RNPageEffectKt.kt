/*
 * Converts strings to RNPageEffect by matching enum names in any letter case, so "Slide" gives
 * SLIDE, with a fallback default. It then maps each RNPageEffect onto PageEffect.
 */
@file:JvmName("RNPageEffectKt")

package com.jalvinor.reader.core

fun valueOf(value: String, defaultValue: RNPageEffect): RNPageEffect = try {
    RNPageEffect.valueOf(value.uppercase())
} catch (exception: IllegalArgumentException) {
    defaultValue
}

fun valueOf(value: RNPageEffect): PageEffect = when (value) {
    RNPageEffect.NONE -> PageEffect.NONE
    RNPageEffect.SLIDE -> PageEffect.SLIDE
    RNPageEffect.DISSOLVE -> PageEffect.DISSOLVE
}
