/*
 * Function value that forwards a message, an optional positive-button listener and a cancelable
 * flag to the web activity's showDialog, so the bridge can show dialogs with a plain function
 * call.
 */
package co.vellezo.offerwall.base

import android.content.DialogInterface
import co.vellezo.g.offerwall.base.ui.web.AOGWebActivity

class WebDialogInvoker(
    private val activity: AOGWebActivity
): (String, DialogInterface.OnClickListener?, Boolean) -> Unit {

    override fun invoke(
        message: String,
        clickListener: DialogInterface.OnClickListener?,
        isCancelable: Boolean
    ) {
        activity.showDialog(
            message = message,
            positiveListener = clickListener,
            isCancelable = isCancelable
        )
    }
}
