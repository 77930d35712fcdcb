/*
 * Function object asking the web activity whether to override loading a URL, and returning its
 * answer.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.web.AOGWebActivity

class UrlOverrideReference(val receiver: AOGWebActivity) : (String) -> Boolean {

    override fun invoke(url: String): Boolean {
        return receiver.onShouldOverrideUrlLoading(url)
    }
}
