package co.vellezo.offerwall.ui.common.ext

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.animation.addListener
import androidx.viewpager2.widget.ViewPager2

/**
 * [ViewPager2] is not able to scroll with duration information.
 * In this reason, use [ValueAnimator] to provide the duration easily.
 * Provide [duration] time to specify the time of animation.
 * If you want to change animation style, please pass [interpolator].
 */
internal fun ViewPager2.setAOCurrentItemWithDuration(
    item: Int,
    duration: Long,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    pagePxWidth: Int = width
) {
    // Assumes every page is pagePxWidth wide: width 1080 going from page 1 to 3 gives 2160 px,
    // negative when moving back.
    val pxToDrag: Int = pagePxWidth * (item - currentItem)
    var previousValue = 0
    ValueAnimator.ofInt(0, pxToDrag).apply {
        addUpdateListener {
            val currentValue = it.animatedValue as Int
            // propagate movement with a fake drag
            val dX = -(currentValue - previousValue).toFloat()
            this@setAOCurrentItemWithDuration.fakeDragBy(dX)
            previousValue = currentValue
        }
        // Ends the drag on completion or cancel so the pager settles on a page.
        addListener(
            onStart = { this@setAOCurrentItemWithDuration.beginFakeDrag() },
            onEnd = { this@setAOCurrentItemWithDuration.stopFakeDragSafely() }
        )
        this.interpolator = interpolator
        this.duration = duration
    }.start()
}

// Ends the fake drag only while one is in progress.
private fun ViewPager2.stopFakeDragSafely() {
    if (isFakeDragging)
        endFakeDrag()
}
