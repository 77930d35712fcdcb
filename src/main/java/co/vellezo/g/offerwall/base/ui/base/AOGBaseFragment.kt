/*
 * Gives fragments their host AOGBaseActivity and forwards dialog requests to it, so they share its
 * dialog building and its destroyed and finishing checks.
 */
package co.vellezo.g.offerwall.base.ui.base

import android.app.Dialog
import android.content.DialogInterface

import androidx.fragment.app.Fragment

abstract class AOGBaseFragment : Fragment() {
    /**
     * Throws if the fragment isn't attached or the host isn't an AOGBaseActivity; the first result
     * is cached.
     */
    val aogBaseActivity by lazy { requireActivity() as AOGBaseActivity }


    fun showDialog(
        message: String,
        positiveButtonText: String ?= null,
        positiveListener: DialogInterface.OnClickListener ?= null,
        negativeButtonText: String ?= null,
        negativeListener: DialogInterface.OnClickListener ?= null,
        isCancelable: Boolean = false
    ): Dialog = aogBaseActivity.showDialog(
        message, positiveButtonText, positiveListener, negativeButtonText, negativeListener, isCancelable
    )
}
