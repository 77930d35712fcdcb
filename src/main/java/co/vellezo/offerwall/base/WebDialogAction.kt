/*
 * Shows a message dialog on the web activity with the given listener and cancelable flag, passing
 * null for the remaining showDialog arguments.
 */
package co.vellezo.offerwall.base

import android.content.DialogInterface
import co.vellezo.g.offerwall.base.ui.web.AOGWebActivity

class WebDialogAction(val activity: AOGWebActivity) :
    (String, DialogInterface.OnClickListener?, Boolean) -> Unit {

    override fun invoke(
        message: String,
        listener: DialogInterface.OnClickListener?,
        cancelable: Boolean,
    ) {
        activity.showDialog(message, null, listener, null, null, cancelable)
    }
}
