/*
 * Handles the positive button: it runs the listener stored in DialogParams and then dismisses the
 * dialog.
 */
package co.vellezo.offerwall.base.ui

import android.content.DialogInterface

import co.vellezo.g.offerwall.base.ui.dialog.VellezoDialog
import co.vellezo.offerwall.common.log.AOLogger

internal class PositiveClickAction(
    private val params: DialogParams,
    private val dialog: VellezoDialog
) : (DialogInterface, Int) -> Unit {

    fun onPositiveClick(dialogInterface: DialogInterface, i: Int) {
        // Any exception from the listener or from dismiss is logged and swallowed. If the listener
        // throws, dismiss is skipped and the dialog stays open.
        try {
            params.positiveClickListener?.invoke(dialogInterface, i)
            dialog.dismiss()
        } catch (e: Exception) {
            AOLogger.e("Dialog PositiveButton Click Error : ${e.message}")
        }
    }

    override fun invoke(dialogInterface: DialogInterface, i: Int) {
        onPositiveClick(dialogInterface, i)
    }
}
