package com.oblefen.core.webview

/**
 * Returns a selector list matching the parent selector itself and its
 * common text-level descendants, joined by ", ".
 */
internal object EpubWebViewWrapperGenerateNormalizedStyleClosure3 : (String) -> CharSequence {
    override fun invoke(parent: String): CharSequence {
        return arrayOf(parent)
            .plus(
                arrayOf("a", "span", "p", "br", "strong", "b", "em", "i")
                    .map { "$parent $it" }
            )
            .joinToString(", ")
    }
}
