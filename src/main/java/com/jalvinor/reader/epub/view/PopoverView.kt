/*
 * Shows an inflated layout in a bubble that points at a rectangle of a view group.
 * showPopoverFromRectInViewGroup runs popoverViewDidLoad once per instance and then
 * popoverViewWillShow. It then moves this view into the group so that it covers the whole group.
 * Next it picks above or below the rectangle from the content size and places the container and
 * the arrow, then fades in. dismissPopover, which a touch-up outside the container also calls,
 * removes the view and runs popoverViewDidDismiss. Placement reads the size given to
 * setContentSizeForViewInPopover, or the container's layout params when none was given.
 */
package com.jalvinor.reader.epub.view

import android.content.Context
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.jalvinor.reader.epub.R

/**
 * A bubble shown beside a rectangle of a view group: it covers the group, holds the given layout
 * in its container with an arrow towards the rectangle, and a touch outside the bubble dismisses it.
 */
open class PopoverView(context: Context, layout: Int) : FrameLayout(context) {
    private val container = FrameLayout(context).apply {
        id = R.id.container
        setBackgroundResource(R.drawable.popover_background)
    }
    private val arrow = ImageView(context).apply { id = R.id.arrow }
    private var isLoaded = false
    /**
     * Null until setContentSizeForViewInPopover runs; placement then falls back to the container's
     * layout-param width and height.
     */
    private var contentSize: Point? = null

    var isPopoverVisible = false
        private set

    init {
        // With attachToRoot true, the layout's root becomes a child of the container, so the
        // container's background frames it.
        LayoutInflater.from(context).inflate(layout, container, true)
        addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(arrow, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    open fun popoverViewDidLoad() {}

    open fun popoverViewWillShow() {}

    open fun popoverViewDidDismiss() {}

    fun setDrawableTintColor(color: Int) {
        container.background?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        arrow.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    fun setContentSizeForViewInPopover(size: Point) {
        contentSize = size
        // The cast holds because init added the container to this FrameLayout with
        // FrameLayout.LayoutParams.
        container.layoutParams = (container.layoutParams as LayoutParams).apply {
            width = size.x
            height = size.y
        }
    }

    /** Shows the bubble below the first rectangle, or above it where there is no room below. */
    fun showPopoverFromRectInViewGroup(viewGroup: ViewGroup, rects: List<Rect>, padding: Int, animated: Boolean) {
        // popoverViewDidLoad runs only on the first show of an instance, however often the bubble
        // is shown again.
        if (!isLoaded) {
            isLoaded = true
            popoverViewDidLoad()
        }
        popoverViewWillShow()
        (parent as? ViewGroup)?.removeView(this)
        viewGroup.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // With no rects, the anchor is a zero-height strip across the top of the group, so the
        // bubble is centred and goes below when it fits.
        val anchor = rects.firstOrNull() ?: Rect(0, 0, viewGroup.width, 0)
        val size = contentSize ?: Point(container.layoutParams.width, container.layoutParams.height)
        // Example: anchor bottom 300, content height 200, padding 16 and group height 600 give 516
        // ≤ 600, so the bubble goes below.
        val below = anchor.bottom + size.y + padding <= viewGroup.height
        arrow.setImageResource(if (below) R.drawable.icon_popover_white_arrow_up else R.drawable.icon_popover_white_arrow_down)
        val arrowHeight = arrow.drawable?.intrinsicHeight ?: 0
        // maxOf keeps the upper bound at least the lower one when the bubble is wider than the
        // group minus padding. Example: width 1080, content 600, padding 16 and anchor centre 1000
        // give 700, which is clamped to 464.
        val left = (anchor.centerX() - size.x / 2).coerceIn(padding, maxOf(padding, viewGroup.width - size.x - padding))
        val top = if (below) anchor.bottom + arrowHeight else anchor.top - arrowHeight - size.y
        container.x = left.toFloat()
        container.y = top.toFloat()
        // The arrow is centred on the anchor and not clamped, so it still points at the rectangle
        // when the bubble was shifted sideways.
        arrow.x = (anchor.centerX() - (arrow.drawable?.intrinsicWidth ?: 0) / 2).toFloat()
        arrow.y = (if (below) anchor.bottom else anchor.top - arrowHeight).toFloat()

        isPopoverVisible = true
        if (animated) {
            alpha = 0f
            animate().alpha(1f).setDuration(ANIMATION_DURATION_MS)
        } else {
            alpha = 1f
        }
    }

    fun dismissPopover(animated: Boolean) {
        // A second call, such as from a further tap during the fade, does nothing, so
        // popoverViewDidDismiss runs once per show.
        if (!isPopoverVisible) return
        isPopoverVisible = false
        val remove = Runnable {
            (parent as? ViewGroup)?.removeView(this)
            popoverViewDidDismiss()
        }
        // When animated, removal and the dismiss callback wait for the fade to end.
        if (animated) animate().alpha(0f).setDuration(ANIMATION_DURATION_MS).withEndAction(remove) else remove.run()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val bubble = Rect()
            container.getHitRect(bubble)
            // The event coordinates are relative to this view, which is the container's parent,
            // the same frame getHitRect reports in.
            if (!bubble.contains(event.x.toInt(), event.y.toInt())) dismissPopover(true)
        }
        // Every touch that reaches this covering view is consumed, so the views beneath it get
        // none while it is shown.
        return true
    }

    companion object {
        private const val ANIMATION_DURATION_MS = 150L
    }
}
