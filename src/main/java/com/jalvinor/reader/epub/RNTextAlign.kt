/*
 * Text alignment choices, each paired with its lowercase string form.
 */
package com.jalvinor.reader.epub

enum class RNTextAlign(val value: String) {
    ORIGINAL("original"),
    LEFT("left"),
    JUSTIFY("justify"),
}
