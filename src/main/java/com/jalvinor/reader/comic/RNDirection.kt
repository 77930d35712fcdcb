/*
 * Parses direction strings into RNDirection, falling back to a supplied default for unknown
 * values, and maps RNDirection onto Direction.
 */
package com.jalvinor.reader.comic

enum class RNDirection(val value: String) {
    LTR("ltr"),
    RTL("rtl");
}

fun valueOf(value: String, defaultValue: RNDirection): RNDirection {
    return try {
        // Uppercasing lets "rtl" match RTL.
        RNDirection.valueOf(value.uppercase())
    } catch (e: IllegalArgumentException) {
        defaultValue
    }
}

fun valueOf(value: RNDirection): Direction {
    return when (value) {
        RNDirection.LTR -> Direction.LTR
        RNDirection.RTL -> Direction.RTL
    }
}
