package com.oblefen.core.webview

internal object EpubWebViewWrapperCompanionFirstLoadingSkippedClassesClosure2 : () -> MutableSet<Class<EpubWebView>> {
    override fun invoke(): MutableSet<Class<EpubWebView>> {
        return mutableSetOf()
    }
}
