package co.vellezo.offerwall.base.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import co.vellezo.g.offerwall.base.ui.dialog.VellezoDialog

/**
 * Collects what the navigator's getDialog asks for into DialogParams and builds the VellezoDialog
 * that DialogSetup lays out. The dialog has one button, so the negative one is not kept.
 */
internal class VellezoDialogBuilder(context: Context) {
    private val params = DialogParams(context)

    fun message(message: String) {
        params.message = message
    }

    fun positiveButton(text: String?, listener: DialogInterface.OnClickListener?) {
        params.positiveText = text
        params.positiveClickListener = ButtonClickHandler(listener)
    }

    fun negativeButton(text: String?, listener: DialogInterface.OnClickListener?) {
    }

    fun isCancelable(cancelable: Boolean) {
        params.cancelable = cancelable
    }

    fun build(): Dialog = VellezoDialog(params.context, DialogSetup(params))
}
