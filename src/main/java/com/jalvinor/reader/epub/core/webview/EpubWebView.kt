package com.jalvinor.reader.epub.core.webview

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView

/** The WebView that shows one spine; it tells its listener of scrolls and of the scroll coming to rest. */
@SuppressLint("ViewConstructor")
open class EpubWebView(context: Context, private val scrollListener: OnScrollChangeListener?) : WebView(context) {
    interface OnScrollChangeListener {
        fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int)
        fun onScrollStopped(x: Int, y: Int, dragging: Boolean)
        fun onScrollDragging()
    }

    private var dragging = false
    private val scrollStopped = Runnable { scrollListener?.onScrollStopped(scrollX, scrollY, dragging) }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(l, t, oldl, oldt)
        removeCallbacks(scrollStopped)
        postDelayed(scrollStopped, SCROLL_STOP_DELAY_MS)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> dragging = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                removeCallbacks(scrollStopped)
                postDelayed(scrollStopped, SCROLL_STOP_DELAY_MS)
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        private const val SCROLL_STOP_DELAY_MS = 100L
    }
}
