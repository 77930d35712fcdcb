/*
 * Supplies a new, empty mutable set of EpubWebView classes on each invocation.
 */
package com.oblefen.core.webview

import com.jalvinor.reader.epub.core.webview.EpubWebView

internal object EpubWebViewWrapperCompanionFirstLoadingSkippedClassesClosure2 : () -> MutableSet<Class<EpubWebView>> {
    override fun invoke(): MutableSet<Class<EpubWebView>> {
        // A fresh set per call means callers never share or see each other's entries.
        return mutableSetOf()
    }
}
