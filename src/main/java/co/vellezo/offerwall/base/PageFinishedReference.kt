/*
 * Function object passing each finished page URL on to the web activity's onPageFinished handler.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.web.AOGWebActivity

class PageFinishedReference(val receiver: AOGWebActivity) : (String) -> Unit {

    override fun invoke(url: String) {
        receiver.onPageFinished(url)
    }
}
