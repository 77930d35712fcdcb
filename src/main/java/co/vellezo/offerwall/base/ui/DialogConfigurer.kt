/*
 * Fills a DialogParams with the message, the positive button text and listener, and the cancelable
 * flag, overwriting those fields. DialogSetup later reads these fields to configure a
 * VellezoDialog.
 */
package co.vellezo.offerwall.base.ui

import android.content.Context
import android.content.DialogInterface

internal class DialogConfigurer(
    private val context: Context,
    private val positiveText: String?,
    private val message: String?,
    private val positiveListener: DialogInterface.OnClickListener?,
    unusedText: String?,
    private val negativeListener: DialogInterface.OnClickListener?,
    private val cancelable: Boolean
) : (DialogParams) -> Unit {

    override fun invoke(params: DialogParams) {
        // A null positive text falls back to the localized OK string, so the params always receive
        // a non-null label from this path.
        val finalPositiveText = positiveText ?: context.getString(R.string.aog_dialog_ok_btn_text)

        with(params) {
            this.message = this@DialogConfigurer.message
            this.positiveText = finalPositiveText
            // The listener must be wrapped because DialogParams types this field as
            // ButtonClickHandler. A null listener still yields a handler that does nothing.
            this.positiveClickListener = ButtonClickHandler(positiveListener)
            // The negative listener is wrapped but never assigned to the params.
            ButtonClickForwarder(negativeListener)
            this.cancelable = this@DialogConfigurer.cancelable
        }
    }
}
