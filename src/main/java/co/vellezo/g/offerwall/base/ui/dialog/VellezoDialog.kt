/*
 * Builds a themed dialog from its own layout. onCreate inflates the view, checks that the message,
 * ok, title and wrapper views are present, keeps the message and ok views in a binding, sets the
 * content and then hands the dialog to onLayout. The message and button setters write through that
 * binding, so they only work once onCreate has run; before that they log an error and change
 * nothing. show does nothing while the owning AppCompatActivity is finishing or destroyed.
 */
package co.vellezo.g.offerwall.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import co.vellezo.g.offerwall.base.ui.view.AOGTextView
import co.vellezo.offerwall.common.log.AOLogger
import net.ixleria.comic.R
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import unnamed.AogDialogBinding
import androidx.viewbinding.ViewBindings

/**
 * The constructor runs onLayout from onCreate, once the content view and binding exist, so
 * message and button setters called there take effect.
 */
internal class VellezoDialog(
    private val context: Context,
    private val onLayout: (VellezoDialog) -> Unit
) : Dialog(context, R.style.Vellezo_Global_Theme_VellezoDialog) {

    /**
     * Null until onCreate finds every required view; the setters test it instead of throwing.
     */
    private var binding: AogDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflaterView = layoutInflater.inflate(R.layout.aog_dialog, null, false)
        // id of the first required child view that could not be found
        var missingId = R.id.aog_dialog_message
        val message = ViewBindings.findChildViewById<View>(inflaterView, R.id.aog_dialog_message) as AOGTextView?
        if (message != null) {
            // Each step moves missingId on before the next lookup, so the thrown message names the
            // first absent view. For example, if the message and ok views exist but the title does
            // not, it reports aog_dialog_title.
            missingId = R.id.aog_dialog_ok
            val ok = ViewBindings.findChildViewById<View>(inflaterView, R.id.aog_dialog_ok) as AOGTextView?
            if (ok != null) {
                missingId = R.id.aog_dialog_title
                if ((ViewBindings.findChildViewById<View>(inflaterView, R.id.aog_dialog_title) as AOGTextView?) != null) {
                    missingId = R.id.dialog_message_wrapper
                    if ((ViewBindings.findChildViewById<View>(inflaterView, R.id.dialog_message_wrapper) as ConstraintLayout?) != null) {
                        // The root itself must be a ConstraintLayout, or this cast throws.
                        val layout = inflaterView as ConstraintLayout
                        binding = AogDialogBinding(message, ok)
                        setContentView(layout)
                        onLayout(this)
                        return
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the reported name comes from missingId.
        throw NullPointerException("Missing required view with ID: " + inflaterView.resources.getResourceName(missingId))
    }

    fun setMessage(resId: Int) {
        // The string is formatted with one empty argument, so a placeholder in the resource is
        // filled with nothing.
        setMessage(context.getString(resId, ""))
    }

    fun setMessage(message: String) {
        binding?.run {
            this.message.text = message
        } ?: AOLogger.e("DialogBinding is not Initialized")
    }

    fun setPositiveButton(resId: Int, onClick: (VellezoDialog, Int) -> Unit) {
        setPositiveButton(context.getString(resId, ""), onClick)
    }

    fun setPositiveButton(text: String, onClick: (VellezoDialog, Int) -> Unit) {
        binding?.run {
            with(ok) {
                visibility = View.VISIBLE
                this.text = text
                // onClick receives BUTTON_POSITIVE and runs before dismiss, so the callback sees
                // the dialog still showing.
                setOnClickListener {
                    onClick.invoke(this@VellezoDialog, DialogInterface.BUTTON_POSITIVE)
                    dismiss()
                }
            }
        } ?: AOLogger.e("DialogBinding is not Initialized")
    }


    override fun show() {
        if (context is AppCompatActivity) {
            // A finishing or destroyed activity gets no dialog; a context that is not an
            // AppCompatActivity always shows it.
            if (context.isFinishing || context.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
        }
        super.show()
    }
}
