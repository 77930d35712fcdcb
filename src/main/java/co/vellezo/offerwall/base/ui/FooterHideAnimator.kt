/*
 * Slides the activity's terms footer down by its own height over 300 ms and then hides it,
 * tracking progress in activity.animationState.
 */
package co.vellezo.offerwall.base.ui

import android.view.View

import co.vellezo.g.offerwall.base.ui.list.ListPagerActivity
import co.vellezo.g.offerwall.base.ui.view.AOGTextView

internal class FooterHideAnimator(
    private val activity: ListPagerActivity
) : () -> Unit {
    companion object {
        /**
         * Runs when the animation ends: it marks the view GONE and resets animationState to 0.
         */
        fun onHideAnimationEnd(view: AOGTextView, activity: ListPagerActivity) {
            view.visibility = View.GONE
            activity.animationState = 0
        }
    }

    fun animateHide() {
        var state = activity.animationState
        // State 2 means a hide animation is running; it is reset to 0 when the animation ends.
        // Repeated calls during that time return here and do not restart the slide.
        if (state == 2) {
            return
        }

        val view = activity.binding.terms
        view.clearAnimation()

        val translationY = view.height.toFloat()
        view.animate()
            .translationY(translationY)
            .setDuration(300)
            .withEndAction { onHideAnimationEnd(view, activity) }
            .start()

        activity.animationState = 2
    }

    override fun invoke() {
        animateHide()
    }
}
