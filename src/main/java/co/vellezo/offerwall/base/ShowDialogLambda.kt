/*
 * Function object passing each message string to the detail activity's showDialog.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.detail.AOGDetailActivity

internal class ShowDialogLambda(private val activity: AOGDetailActivity) : (String) -> (Unit) {
    override fun invoke(p1: String) {
        activity.showDialog(p1)
    }
}
