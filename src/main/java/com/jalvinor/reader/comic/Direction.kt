/*
 * Maps each reading direction to its RNDirection counterpart's string value.
 */
package com.jalvinor.reader.comic

enum class Direction(val value: String) {
    LTR(RNDirection.LTR.value),
    RTL(RNDirection.RTL.value);
}
