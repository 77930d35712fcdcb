/*
 * Page view that lays a centered translucent spinner and a refresh icon over the base
 * PageContentView. The spinner shows while background work runs; the icon shows when a page has no
 * content and needs no download. The Listener decides whether an absent page should be downloaded
 * and receives that request.
 */
package com.jalvinor.reader.comic.core

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.jalvinor.reader.comic.R
import fr.castorflex.android.circularprogressbar.CircularProgressDrawable

class ComicPageContentView(
    context: Context,
    canvasWidth: Int,
    canvasHeight: Int,
    paperColor: Int,
    fitPolicy: FitPolicy,
    progressBarColor: Int,
    val listener: Listener
) : PageContentView(context, canvasWidth, canvasHeight, paperColor, fitPolicy, null) {

    /**
     * Added first, so failedView, which is added after it, draws above it.
     */
    private val progressBar = ProgressBar(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        indeterminateDrawable = CircularProgressDrawable.Builder(context)
            .strokeWidth(4.0f)
            .build()
            .also {
                it.colorFilter = PorterDuffColorFilter(progressBarColor, PorterDuff.Mode.SRC_ATOP)
            }
        alpha = 0.5f
        visibility = View.INVISIBLE
        addView(this)
    }

    interface Listener {
        fun isImageDownloadRequired(index: Int): Boolean

        fun onImageDownloadRequired(index: Int)
    }

    private val failedView = ImageView(context).apply {
        setImageResource(R.drawable.page_refresh)
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        visibility = View.INVISIBLE
        addView(this)
    }

    /**
     * Hiding the failed icon here clears it when new work starts.
     */
    override fun onStartBackgroundTask() {
        progressBar.visibility = View.VISIBLE
        failedView.visibility = View.INVISIBLE
    }

    /**
     * Only the spinner is hidden; the failed icon keeps whatever state it had.
     */
    override fun onCompleteBackgroundTask() {
        progressBar.visibility = View.INVISIBLE
    }

    override fun onPageContentNull() {
        // index comes from the base view. When a download is still needed, the spinner shows and
        // the request goes out; otherwise the failed icon shows and receives the click listener
        // set through setFailedViewClickListener.
        if (listener.isImageDownloadRequired(index)) {
            onStartBackgroundTask()
            listener.onImageDownloadRequired(index)
        } else {
            progressBar.visibility = View.INVISIBLE
            failedView.visibility = View.VISIBLE
        }
    }

    fun setFailedViewClickListener(listener: OnClickListener) {
        failedView.setOnClickListener(listener)
    }
}
