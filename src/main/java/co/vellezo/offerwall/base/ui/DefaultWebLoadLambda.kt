/*
 * A callback that tells the web activity to load its URL each time it is invoked.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.ui.web.DefaultWebActivity

class DefaultWebLoadLambda(private val activity: DefaultWebActivity) : Function0<Unit> {
    override fun invoke() {
        activity.loadUrl()
    }
}
