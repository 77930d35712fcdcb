/*
 * Hosts a reader's page views inside a frame group and animates page turns. A turn first snapshots
 * the group into a bitmap set as the background of a separate effect view. It then runs the
 * caller's page change through runOnUiThread and animates the snapshot out while the group
 * animates in, by slide or dissolve. A private flag drops new turn requests while one is running
 * and is cleared only in the snapshot animation's end action. Page views are laid out manually
 * against this layout's measured size minus insets, not by the frame's own layout pass.
 */
package com.jalvinor.reader.core.core

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import com.jalvinor.reader.core.PageEffect
import com.jalvinor.reader.core.PageEffectDuration
import com.jalvinor.reader.core.extension.drawToBitmap
import com.jalvinor.reader.core.extension.runOnUiThread

abstract class BaseReaderLayout constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Subclasses supply the container that holds page views and the view that shows the
     * outgoing-page snapshot during a turn.
     */
    abstract val pageEffectGroup: FrameLayout
    abstract val pageEffectView: View

    var pageEffectDuration: PageEffectDuration = PageEffectDuration.DEFAULT
    /**
     * When true, the slide directions are swapped, so a previous-page turn slides like a next-page
     * turn and vice versa.
     */
    var isReversed = false
    /**
     * Set when an animated turn starts and cleared in pageEffectFinished; while it is set, further
     * turn requests are ignored.
     */
    private var isPageEffectAnimating = false

    open fun applyTheme(foregroundColor: Int, backgroundColor: Int) {
        setBackgroundColor(backgroundColor)
        pageEffectGroup.setBackgroundColor(backgroundColor)
    }

    /**
     * Gives every child of the page group the same rectangle: this layout's measured size shrunk
     * by the insets. For example, width 1080 with left and right insets of 24 measures children at
     * 1032 wide and places them from x 24 to 1056.
     */
    fun manuallyLayout(insets: RectF) {
        pageEffectGroup.run {
            for (index in (0 until childCount)) {
                getChildAt(index).run {
                    // Sized against this layout, not the child itself
                    measure(
                        View.MeasureSpec.makeMeasureSpec(this@BaseReaderLayout.measuredWidth - (insets.left + insets.right).toInt(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(this@BaseReaderLayout.measuredHeight - (insets.top + insets.bottom).toInt(), View.MeasureSpec.EXACTLY)
                    )
                    layout(
                        insets.left.toInt(),
                        insets.top.toInt(),
                        this@BaseReaderLayout.measuredWidth - insets.right.toInt(),
                        this@BaseReaderLayout.measuredHeight - insets.bottom.toInt()
                    )
                }
            }
        }
    }

    /**
     * Inserts at index 0, so a newly set page sits beneath the group's earlier children and fills
     * the group.
     */
    fun setPageView(pageView: View) {
        pageEffectGroup.addView(pageView, 0, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
    }

    fun removePageView(pageView: View) {
        pageEffectGroup.removeView(pageView)
    }

    fun animateToPrevPage(execute: () -> Unit, pageEffect: PageEffect) {
        // A turn requested while another is animating is dropped without calling execute.
        if (isPageEffectAnimating) return
        // With no effect, the change happens at once, with no flag and no snapshot involved.
        if (pageEffect == PageEffect.NONE) {
            execute()
            return
        }
        isPageEffectAnimating = true
        // The snapshot is taken before execute changes the pages, so the effect view shows the
        // outgoing page.
        setupPageEffectView()
        runOnUiThread({
            execute()
            // Any effect other than NONE or SLIDE falls back to the dissolve.
            if (pageEffect == PageEffect.SLIDE) {
                if (isReversed) {
                    slideToNextPage()
                } else {
                    slideToPrevPage()
                }
            } else {
                dissolveToAnotherPage()
            }
        }, PREPARE_INTERVAL_MS)
    }

    fun animateToNextPage(execute: () -> Unit, pageEffect: PageEffect) {
        // Mirrors animateToPrevPage with the slide directions swapped.
        if (isPageEffectAnimating) return
        if (pageEffect == PageEffect.NONE) {
            execute()
            return
        }
        isPageEffectAnimating = true
        setupPageEffectView()
        runOnUiThread({
            execute()
            if (pageEffect == PageEffect.SLIDE) {
                if (isReversed) {
                    slideToPrevPage()
                } else {
                    slideToNextPage()
                }
            } else {
                dissolveToAnotherPage()
            }
        }, PREPARE_INTERVAL_MS)
    }

    /**
     * Cross-fade in which the snapshot fades from opaque to clear while the group fades in from 0
     * to 1 over the same dissolve duration.
     */
    private fun dissolveToAnotherPage() {
        pageEffectView
            .animate()
            .alpha(0f)
            .setDuration(pageEffectDuration.dissolve)
            .setInterpolator(DecelerateInterpolator())
            .withStartAction {
                // The effect view is shown only when its animation starts, and pageEffectFinished
                // hides it again.
                pageEffectView.visibility = VISIBLE
            }
            .withEndAction {
                // Alpha is restored so the effect view is opaque for the next turn.
                pageEffectView.alpha = 1f
                pageEffectFinished()
            }

        pageEffectGroup.alpha = 0f
        pageEffectGroup
            .animate()
            .alpha(1f)
            .setDuration(pageEffectDuration.dissolve)
            .setInterpolator(DecelerateInterpolator())
    }

    /**
     * The snapshot moves right by one width while the group starts one width to the left and
     * slides back to translation 0, so the new page enters from the left.
     */
    private fun slideToPrevPage() {
        pageEffectView
            .animate()
            .translationX(width.toFloat())
            .setDuration(pageEffectDuration.slide)
            .setInterpolator(DecelerateInterpolator())
            .withStartAction {
                pageEffectView.visibility = VISIBLE
            }
            .withEndAction {
                // Translation is reset so the next turn starts from the resting position.
                pageEffectView.translationX = 0f
                pageEffectFinished()
            }

        pageEffectGroup.x = -width.toFloat()
        pageEffectGroup
            .animate()
            .translationX(0f)
            .setDuration(pageEffectDuration.slide)
            .setInterpolator(DecelerateInterpolator())
    }

    /**
     * Opposite of slideToPrevPage: the snapshot exits to the left and the group enters from the
     * right.
     */
    private fun slideToNextPage() {
        pageEffectView
            .animate()
            .translationX(-width.toFloat())
            .setDuration(pageEffectDuration.slide)
            .setInterpolator(DecelerateInterpolator())
            .withStartAction {
                pageEffectView.visibility = VISIBLE
            }
            .withEndAction {
                pageEffectView.translationX = 0f
                pageEffectFinished()
            }

        pageEffectGroup.x = width.toFloat()
        pageEffectGroup
            .animate()
            .translationX(0f)
            .setDuration(pageEffectDuration.slide)
            .setInterpolator(DecelerateInterpolator())
    }

    /**
     * Called only from the snapshot animations' end actions; the group's own animation does not
     * clear the flag.
     */
    private fun pageEffectFinished() {
        pageEffectView.visibility = INVISIBLE
        isPageEffectAnimating = false
    }

    private fun setupPageEffectView() {
        // Draws the group, pages included, into a bitmap and uses it as the effect view's
        // background; a null bitmap leaves the background null.
        pageEffectView.background = pageEffectGroup.drawToBitmap(true)
            ?.let { BitmapDrawable(resources, it) }
    }

    companion object {
        /**
         * Delay value in milliseconds passed to runOnUiThread together with each animated turn's
         * page change.
         */
        private const val PREPARE_INTERVAL_MS = 5L
    }
}
