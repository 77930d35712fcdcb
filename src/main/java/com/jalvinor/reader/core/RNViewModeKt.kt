/*
 * Turns a hyphenated string such as "double-page" into DOUBLE_PAGE, otherwise the default.
 */
@file:JvmName("RNViewModeKt")

package com.jalvinor.reader.core

fun valueOf(value: String, defaultValue: RNViewMode): RNViewMode = try {
    RNViewMode.valueOf(value.uppercase().replace("-", "_"))
} catch (exception: IllegalArgumentException) {
    defaultValue
}
