/*
 * Returns the WebView held in the web activity's binding, read afresh on each call.
 */
package co.vellezo.offerwall.base.ui

import android.webkit.WebView

import co.vellezo.g.offerwall.base.ui.web.DefaultWebActivity

internal class WebViewProvider(private val activity: DefaultWebActivity) : () -> WebView {
    override fun invoke(): WebView {
        return activity.binding.web
    }
}
