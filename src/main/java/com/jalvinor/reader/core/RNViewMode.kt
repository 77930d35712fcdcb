/*
 * View modes accepted from JavaScript, each with its hyphenated wire string.
 */
package com.jalvinor.reader.core

enum class RNViewMode(val value: String) {
    SINGE_PAGE("single-page"),
    DOUBLE_PAGE("double-page"),
    AUTO_PAGE("auto-page"),
    SCROLL("scroll")
}
