package com.jalvinor.reader.epub.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.jalvinor.reader.core.PageEffectDuration
import com.jalvinor.reader.core.core.BaseReaderLayout
import com.jalvinor.reader.core.extension.findLazy
import com.jalvinor.reader.epub.R
import fr.castorflex.android.circularprogressbar.CircularProgressBar

class EpubReaderLayout(
    context: Context,
    attributeSet: AttributeSet?
) : BaseReaderLayout(context, attributeSet) {
    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun hideScrollSpinner(readerView: EpubReaderLayout) {
            readerView.scrollSpinner.visibility = View.INVISIBLE
        }

        @JvmStatic
        fun hideSnapshot(readerView: EpubReaderLayout) {
            readerView.snapshotView.visibility = View.GONE
            // Clearing the bitmap drops the view's reference to the last snapshot once it is
            // hidden.
            readerView.snapshotView.setImageBitmap(null)
        }
    }

    init {
        pageEffectDuration = PageEffectDuration.DEFAULT
    }

    // Child views of the epub_reader layout, looked up on first use.
    override val pageEffectView: View by findLazy<View>(R.id.page_effect_view)
    override val pageEffectGroup: FrameLayout by findLazy<FrameLayout>(R.id.page_effect_group)
    private val loadingSpinner by findLazy<CircularProgressBar>(R.id.loading_spinner)
    private val scrollSpinner by findLazy<EpubScrollSpinner>(R.id.scroll_spinner)
    private val snapshotView by findLazy<ImageView>(R.id.snapshot_view)

    override fun applyTheme(foregroundColor: Int, backgroundColor: Int) {
        super.applyTheme(foregroundColor, backgroundColor)
        loadingSpinner.run {
            indeterminateDrawable.colorFilter =
                PorterDuffColorFilter(foregroundColor, PorterDuff.Mode.SRC_ATOP)
            alpha = 0.5f
        }
        scrollSpinner.setColor(foregroundColor)
    }

    fun hideLoadingSpinner() {
        loadingSpinner.visibility = View.INVISIBLE
    }

    val isLoadingSpinnerVisible get() = loadingSpinner.visibility == VISIBLE

    val isScrollSpinnerAnimating get() = scrollSpinner.active

    val isScrollSpinnerDirection get() = scrollSpinner.direction

    val scrollSpinnerHeight get() = scrollSpinner.height

    fun showLoadingSpinner() {
        loadingSpinner.visibility = View.VISIBLE
    }

    fun startScrollSpinnerAnimation() {
        scrollSpinner.active = true
        // Fades up to 0.15, the same alpha the circle and arrow get at inflation and the value
        // stopScrollSpinnerAnimation fades down from.
        EpubScrollSpinner.animateAlpha(scrollSpinner.spinnerView, from = 0F, to = 0.15F, null)
    }

    /** Shows the snapshot over the page and hands its view to the animation. */
    fun startSnapshotAnimation(snapshot: Bitmap, animation: (ImageView) -> Unit) {
        snapshotView.run {
            visibility = View.VISIBLE
            // The bitmap is set and the view made visible before the animation receives the view.
            setImageBitmap(snapshot)
            animation(this)
        }
    }

    fun stopScrollSpinnerAnimation() {
        if (!scrollSpinner.active) return
        // Fades the spinner out, then hides the scroll spinner view.
        EpubScrollSpinner.animateAlpha(scrollSpinner.spinnerView, from = 0.15F, to = 0F) {
            scrollSpinner.active = false
            hideScrollSpinner(this)
        }
    }

    /** Hands the snapshot view to the animation; the snapshot is hidden when it completes. */
    fun stopSnapshotAnimation(animation: (ImageView, () -> Unit) -> Unit) {
        animation(snapshotView) { hideSnapshot(this) }
    }

    /** type 0 hides the scroll spinner, 1 shows it at the top and 2 at the bottom, at y. */
    fun updateScrollSpinner(type: Int, y: Int) {
        if (type == 0) {
            if (!scrollSpinner.active) hideScrollSpinner(this)
            return
        }
        scrollSpinner.run {
            this.direction = type
            setY(y.toFloat())

            // Visibility is only assigned when it changes, while direction and position are
            // updated on every call.
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
    }
}
