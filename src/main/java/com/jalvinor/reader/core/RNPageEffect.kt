/*
 * Page-turn effects accepted from JavaScript, each paired with its wire string.
 */
package com.jalvinor.reader.core

enum class RNPageEffect(val value: String) {
    NONE("none"),
    SLIDE("slide"),
    DISSOLVE("dissolve")
}
