/*
 * Wraps a nullable DialogInterface.OnClickListener as a (DialogInterface, Int) function, which
 * DialogParams stores as the positive button action. When the listener is null, clicks are
 * ignored.
 */
package co.vellezo.offerwall.base.ui

import android.content.DialogInterface

internal class ButtonClickHandler(
    private val clickListener: DialogInterface.OnClickListener?
) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, id: Int) {
        clickListener?.onClick(dialog, id)
    }
}
