/*
 * Maps a boolean to the detail activity's progress: true shows it, false dismisses it.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.detail.AOGDetailActivity

internal class ProgressVisibilityLambda(private val activity: AOGDetailActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) { if(p1) activity.showProgress() else activity.dismissProgress() }
}
