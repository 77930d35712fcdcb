/*
 * Maps a visibility flag onto the activity: true shows its progress indicator and false dismisses
 * it.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.status.AOGStatusPagerActivity

class ProgressVisibilityAction2(val activity: AOGStatusPagerActivity) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        if (visible) {
            activity.showProgress()
        } else {
            activity.dismissProgress()
        }
    }
}
