/*
 * Function object forwarding each detail error message type to the detail activity's
 * errorMessageType handler.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.detail.AOGDetailActivity
import co.vellezo.g.offerwall.base.ui.detail.AOGDetailErrorMessageType

internal class ErrorMessageLambda(private val activity: AOGDetailActivity) : (AOGDetailErrorMessageType) -> Unit {
    override fun invoke(p1: AOGDetailErrorMessageType) = activity.errorMessageType(p1)
}
