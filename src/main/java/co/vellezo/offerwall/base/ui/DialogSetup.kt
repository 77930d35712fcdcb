/*
 * Applies a DialogParams to a VellezoDialog: it sets the message when one is present, adds a
 * positive button, and sets whether the dialog is cancelable.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.ui.dialog.VellezoDialog

internal class DialogSetup(
    private val params: DialogParams
) : (VellezoDialog) -> Unit {

    override fun invoke(dialog: VellezoDialog) {
        val message = params.message
        if (message != null) {
            dialog.setMessage(message)
        }

        val positiveText = params.positiveText
            ?: params.context.getString(R.string.aog_dialog_ok_btn_text)
        // A null text falls back to the OK string, but a blank label skips the positive button
        // entirely.
        if (positiveText.isNotBlank()) {
            // PositiveClickAction runs the stored listener and then dismisses the dialog.
            dialog.setPositiveButton(positiveText, PositiveClickAction(params, dialog))
        }

        dialog.setCancelable(params.cancelable)
    }
}
