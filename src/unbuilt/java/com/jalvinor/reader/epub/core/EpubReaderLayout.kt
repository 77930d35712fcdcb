// The rest of EpubReaderLayout.kt as the first commit had it: what the built EpubReaderLayout
// (src/main/java) holds in another form. Its child views come from unnamed.LazyHolder and ChildViewProvider,
// its fade and snapshot hand-offs from unnamed.FadeEndAction, LayoutCallback and SnapshotCapturer, its
// duration from unnamed.TransitionDefaults, all of which exist nowhere; it overrides members of
// unnamed.PageTransitionLayout (unbuilt, the second copy of BaseReaderLayout). The built layout finds the
// same views by id, takes BaseReaderLayout's members and the names its controller calls, and ends its
// fades and snapshots with the companion's hideScrollSpinner and hideSnapshot.
package com.jalvinor.reader.epub.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import fr.castorflex.android.circularprogressbar.CircularProgressBar
import unnamed.ChildViewProvider
import unnamed.FadeEndAction
import unnamed.LayoutCallback
import unnamed.LazyHolder
import unnamed.PageTransitionLayout
import unnamed.SnapshotCapturer
import unnamed.SwitchingFunction
import unnamed.TransitionDefaults

class EpubReaderLayout(
    context: Context,
    attributeSet: AttributeSet
) : PageTransitionLayout(context, attributeSet) {
    init {
        duration = TransitionDefaults.DEFAULT_DURATION
    }

    // Child views are resolved lazily, each by its own provider index.
    private val pageEffectViewLazy = LazyHolder(ChildViewProvider(this, 0))
    private val pageEffectGroupLazy = LazyHolder(ChildViewProvider(this, 1))
    private val loadingSpinnerLazy = LazyHolder(ChildViewProvider(this, 2))
    private val scrollSpinnerLazy = LazyHolder(ChildViewProvider(this, 3))
    private val snapshotViewLazy = LazyHolder(ChildViewProvider(this, 4))

    /**
     * Each cast assumes the child at that provider index has this type; a mismatch throws
     * ClassCastException on first access, not at construction.
     */
    override fun getPageEffectView(): View = pageEffectViewLazy.value as View
    override fun getPageEffectGroup(): FrameLayout = pageEffectGroupLazy.value as FrameLayout

    private val loadingSpinner get() = loadingSpinnerLazy.value as CircularProgressBar
    private val scrollSpinner get() = scrollSpinnerLazy.value as EpubScrollSpinner
    private val snapshotView get() = snapshotViewLazy.value as ImageView

    override fun setPageBackgroundColor(color: Int, flag: Int) {
        super.setPageBackgroundColor(color, flag)
        loadingSpinner.run {
            indeterminateDrawable.colorFilter =
                PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            alpha = 0.5f
        }
        scrollSpinner.setColor(color)
    }

    fun isLoadingSpinnerVisible() = loadingSpinner.visibility == VISIBLE

    fun isScrollSpinnerActive() = scrollSpinner.active

    fun getScrollSpinnerDirection() = scrollSpinner.direction

    fun getScrollSpinnerHeight() = scrollSpinner.height

    fun startScrollSpinner() {
        scrollSpinner.active = true
        // Fades up to 0.15, the same alpha the circle and arrow get at inflation and the value
        // stopScrollSpinner fades down from.
        EpubScrollSpinner.animateAlpha(scrollSpinner.spinnerView, from = 0F, to = 0.15F, null)
    }

    fun showSnapshot(snapshot: Bitmap?, showSnapshotView: SwitchingFunction) {
        snapshotView.run {
            visibility = View.VISIBLE
            // The bitmap is set and the view made visible before the switching function receives
            // the view.
            setImageBitmap(snapshot)
            showSnapshotView.invoke(this)
        }
    }

    fun stopScrollSpinner() {
        // Fades the spinner out, then hides the scroll spinner view.
        EpubScrollSpinner.animateAlpha(
            scrollSpinner.spinnerView, from = 0.15F, to = 0F,
            endAction = FadeEndAction(scrollSpinner, LayoutCallback(6, this), 7)
        )
    }

    fun captureSnapshot(capture: SnapshotCapturer) {
        capture.invoke(snapshotView, ChildViewProvider(this, 5))
    }

    fun showScrollSpinner(direction: Int, y: Int) {
        scrollSpinner.run {
            this.direction = direction
            setY(y.toFloat())

            // Visibility is only assigned when it changes, while direction and position are
            // updated on every call.
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
    }
}
