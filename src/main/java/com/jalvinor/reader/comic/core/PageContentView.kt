/*
 * Renders one page's content into a bitmap scaled to the canvas and shows it centred on the paper
 * colour. It reports the start and end of rendering to itself and to an optional outside listener,
 * and leaves missing content to the subclass.
 */
package com.jalvinor.reader.comic.core

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Shows one page's content fitted into a canvas of canvasWidth x canvasHeight on a paper colour.
 * Without content it asks its subclass what to show instead ([onPageContentNull]).
 */
abstract class PageContentView(
    context: Context,
    private val canvasWidth: Int,
    private val canvasHeight: Int,
    paperColor: Int,
    private val fitPolicy: FitPolicy,
    private val backgroundTaskListener: BackgroundTaskListener?
) : FrameLayout(context), BackgroundTaskListener {

    /**
     * -1 until the first setPageContent; it is set even when the content is null.
     */
    var index: Int = -1
        private set

    val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
    }

    init {
        setBackgroundColor(paperColor)
        addView(imageView)
    }

    fun setPageContent(index: Int, content: PageContent?) {
        this.index = index
        if (content == null) {
            imageView.setImageDrawable(null)
            onPageContentNull()
            return
        }
        onStartBackgroundTask()
        backgroundTaskListener?.onStartBackgroundTask()
        val size = content.size
        // Canvas 1000x1500 with a 500x1000 page: FIT takes min(2.0, 1.5) = 1.5 for a 750x1500
        // bitmap, and FIT_WIDTH takes 2.0 for 1000x2000. Any non-positive size leaves the scale at
        // 1.
        val scale = when {
            canvasWidth <= 0 || canvasHeight <= 0 || size.width <= 0 || size.height <= 0 -> 1f
            fitPolicy == FitPolicy.FIT_WIDTH -> canvasWidth / size.width
            else -> minOf(canvasWidth / size.width, canvasHeight / size.height)
        }
        // At least one pixel each way, so rendering never gets a zero size.
        val width = (size.width * scale).toInt().coerceAtLeast(1)
        val height = (size.height * scale).toInt().coerceAtLeast(1)
        imageView.setImageBitmap(content.renderToBitmap(width, height, 0, 0, width, height, false))
        onCompleteBackgroundTask()
        backgroundTaskListener?.onCompleteBackgroundTask()
    }

    abstract fun onPageContentNull()
}
