/*
 * Animates the list activity's banner back to its resting position, using the activity's
 * animationState as a shared guard.
 */
package co.vellezo.offerwall.base.ui

import android.view.View
import android.view.animation.AccelerateInterpolator
import co.vellezo.g.offerwall.base.ui.list.ListPagerActivity

class BannerSlideInAction(val activity: ListPagerActivity) : () -> Unit {
    // Slides the banner back into view unless a slide-in is already running (state 1)
    fun slideIn() {
        if (activity.animationState == 1) return
        val banner = activity.binding.banner
        // Cancels any running animation before showing the banner and animating translationY to 0
        // over 300 ms.
        banner.clearAnimation()
        banner.visibility = View.VISIBLE
        banner.animate()
                .withEndAction { clearAnimating(activity) }
                .translationY(0F)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(300)
                .start()
        // The state is set after start(). The end action resets it to 0 through clearAnimating,
        // which allows the next slide-in.
        activity.animationState = 1
    }

    override fun invoke() {
        slideIn()
    }

    companion object {
        fun clearAnimating(activity: ListPagerActivity) {
            activity.animationState = 0
        }
    }
}
