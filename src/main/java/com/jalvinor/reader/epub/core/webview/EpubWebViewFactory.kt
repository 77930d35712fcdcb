/*
 * Builds an EpubWebView tied to a rendering context. JavaScript and file access are turned on;
 * pages loaded with file: base URLs need file access to reach local files. Text zoom is fixed at
 * 100 percent, and the vertical scroll bar shows only in scroll mode.
 */
package com.jalvinor.reader.epub.core.webview

import android.annotation.SuppressLint
import android.content.Context
import com.jalvinor.reader.epub.core.EpubRenderingContext

/** Makes the WebViews the reader and its paginator show spines in. */
object EpubWebViewFactory {
    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    @JvmOverloads
    fun createWebView(context: Context, renderingContext: EpubRenderingContext,
                      scrollListener: EpubWebView.OnScrollChangeListener? = null): EpubWebView =
        EpubWebView(context, scrollListener).apply {
            this.renderingContext = renderingContext
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.textZoom = 100
            isVerticalScrollBarEnabled = renderingContext.isScrollMode
            isHorizontalScrollBarEnabled = false
        }
}
