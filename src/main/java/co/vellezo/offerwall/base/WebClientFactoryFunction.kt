/*
 * Builds a fresh AOWebViewClient whose page-start, URL-override, page-finish and error hooks all
 * lead back to the given web activity.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.web.AOGWebActivity

class WebClientFactoryFunction(
    private val activity: AOGWebActivity
) : () -> AOWebViewClient {

    override fun invoke(): AOWebViewClient {
        return AOWebViewClient(
            PageStartedReference(activity),
            UrlOverrideReference(activity),
            PageFinishedReference(activity),
            activity::onReceivedError
        )
    }
}
