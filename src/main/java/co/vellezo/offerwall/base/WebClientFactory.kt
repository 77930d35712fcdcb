/*
 * Creates a FileChooserChromeClient for the activity, wired to a WebDialogAction for the same
 * activity, and returns it typed as Any.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.web.AOGWebActivity

class WebClientFactory(val activity: AOGWebActivity) : () -> Any {

    override fun invoke(): Any {
        return FileChooserChromeClient(activity, WebDialogAction(activity))
    }
}
