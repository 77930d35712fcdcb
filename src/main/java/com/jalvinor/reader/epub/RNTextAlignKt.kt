/*
 * Maps a name case-insensitively, e.g. "justify" to JUSTIFY, else returns defaultValue.
 */
@file:JvmName("RNTextAlignKt")

package com.jalvinor.reader.epub

fun valueOf(value: String, defaultValue: RNTextAlign) = try {
    RNTextAlign.valueOf(value.uppercase())
} catch (e: IllegalArgumentException) {
    defaultValue
}
