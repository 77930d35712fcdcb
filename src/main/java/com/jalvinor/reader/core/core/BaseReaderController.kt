/*
 * Coordinates a reader view by holding the current rendering context, attaching and sizing the
 * reader layout inside the listener's wrapper view, and forwarding page navigation to subclass
 * hooks. Rendering-context changes come either through a builder or as a direct replacement. In
 * both cases the new context is stored before updateView runs, and repaging is requested only when
 * the new context is valid and differs from the old one. loadLayout needs a rendering context to
 * be set first; it then applies theme colors, calls onLoadLayout, lays out with the wrapper's
 * measured size and notifies the listener. A stack of page numbers lets the user jump back to
 * earlier pages.
 */
package com.jalvinor.reader.core.core

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.jalvinor.reader.core.PageEffect
import com.jalvinor.reader.core.PageEffectDuration

abstract class BaseReaderController<
    RenderingContext : BaseRenderingContext,
    RenderingContextBuilder : BaseRenderingContext.Builder<RenderingContext>,
    ControllerListener : BaseReaderController.BaseListener,
    ReaderLayout : BaseReaderLayout
> constructor(
    listener: ControllerListener,
    pageEffect: PageEffect
) {
    // Callbacks the controller's owner implements; the listener also supplies the Android context
    // and the view group that hosts the reader layout.
    interface BaseListener {
        val context: Context
        val wrapperView: ViewGroup

        fun onReaderLayout()
        fun onPaginationStart()
        fun onPaginationProgressChange(progress: Double, currentPage: Int, pageCount: Int)
        fun onPaginationComplete(pageCount: Int)
        fun onPaginationAbort()
        fun onReady(currentPage: Int, pageCount: Int, progress: Float)
        fun onPageChange(page: Int, pageCount: Int, progress: Float)
        fun onReach()
        fun onTapReceive(e: MotionEvent?)
        fun onPanReceive(e1: MotionEvent?, e2: MotionEvent?, state: String)
    }

    var isOpened: Boolean = false
    abstract val readerLayout: ReaderLayout

    // Null until one of the updateRenderingContext overloads assigns it, and loadLayout throws
    // while it is still null.
    var renderingContext: RenderingContext? = null
        private set
    abstract fun createRenderingContextBuilder(renderingContext: RenderingContext?): RenderingContextBuilder

    var listener: ControllerListener = listener
    var pageEffect: PageEffect = pageEffect
    // Each new duration is pushed to the layout, so animations started afterward use it.
    var pageEffectDuration: PageEffectDuration = PageEffectDuration.DEFAULT
        set(value) {
            field = value
            readerLayout.pageEffectDuration = pageEffectDuration
        }
    // Filled by pushHistory and popped from the end by historyBack, so the most recently pushed
    // page is revisited first.
    val historyStack: ArrayDeque<Int> = ArrayDeque()

    abstract fun onLoadLayout()

    fun loadLayout() {
        val renderingContext = renderingContext ?: throw IllegalArgumentException("Required value was null.")
        val wrapperView = listener.wrapperView

        // The layout is added only once, at index 0, so it sits below the wrapper's other
        // children; later calls skip re-adding it.
        if (readerLayout.parent == null) {
            wrapperView.addView(readerLayout, 0, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
        }

        // Missing colors fall back to black foreground on white background.
        readerLayout.applyTheme(
            foregroundColor = renderingContext.foregroundColor ?: Color.BLACK,
            backgroundColor = renderingContext.backgroundColor ?: Color.WHITE
        )
        onLoadLayout()
        // Uses the wrapper's last measured size, which is 0 by 0 if the wrapper has not been
        // measured yet.
        manuallyLayout(wrapperView.measuredWidth, wrapperView.measuredHeight)
        listener.onReaderLayout()
    }

    abstract val currentPage: Int
    abstract val pageCount: Int
    abstract val readingProgress: Float

    abstract fun scrollUp()
    abstract fun scrollDown()
    abstract fun viewPrevPage(completion: (Boolean) -> Unit)
    abstract fun viewNextPage(completion: (Boolean) -> Unit)
    abstract fun viewPage(page: Int, completion: (Boolean) -> Unit)
    abstract fun closeView(completion: (String?) -> Unit)
    abstract fun dismissPopoverIfVisible(animated: Boolean = true): Boolean

    fun manuallyLayout(measuredWidth: Int, measuredHeight: Int) {
        // Horizontal insets come from the safe area only when the context enables it and are 0
        // otherwise, while vertical insets always come from contentsInsets. For example, safe-area
        // left 24 and contents top 40 with the flag off give RectF(0, 40, 0, bottom).
        val isUseAdjustSafeAreaInsets = renderingContext?.isUseAdjustSafeAreaInsets ?: false
        val safeAreaInsets = renderingContext?.safeAreaInsets ?: RectF()
        val contentsInsets = renderingContext?.contentsInsets ?: RectF()
        val rect = RectF(
            if (isUseAdjustSafeAreaInsets) safeAreaInsets.left else 0f,
            contentsInsets.top,
            if (isUseAdjustSafeAreaInsets) safeAreaInsets.right else 0f,
            contentsInsets.bottom
        )

        // Forces the layout to exactly the given size before its page children are placed with the
        // insets.
        readerLayout.measure(
            View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
        )
        readerLayout.layout(0, 0, measuredWidth, measuredHeight)
        readerLayout.manuallyLayout(rect)
    }

    abstract fun updateView(repaging: Boolean)

    // Starts from a builder seeded with the current context, lets the caller change it, then swaps
    // in the built result.
    open fun updateRenderingContext(update: (RenderingContextBuilder) -> Unit) {
        val renderingContextBuilder = createRenderingContextBuilder(renderingContext)
        update(renderingContextBuilder)
        val newRenderingContext = renderingContextBuilder.build()
        val oldRenderingContext = renderingContext
        renderingContext = newRenderingContext
        // If the update leaves the built context equal to the old one, or the new context is
        // invalid, updateView is called with false.
        val repaging = newRenderingContext.isValid && newRenderingContext != oldRenderingContext
        updateView(repaging)
    }

    // Replaces the context directly. When batch is given it runs instead of updateView, so this
    // overload then triggers no view update itself.
    fun updateRenderingContext(newContext: RenderingContext, batch: (() -> Unit)? = null) {
        val oldRenderingContext = renderingContext
        renderingContext = newContext

        if (batch != null) {
            batch()
        } else {
            val repaging = newContext.isValid && newContext != oldRenderingContext
            updateView(repaging)
        }
    }

    fun canHistoryBack(): Boolean {
        return !historyStack.isEmpty()
    }

    // The page is popped before viewPage reports its result, so it leaves the stack even if
    // navigation fails. An empty stack reports false without navigating.
    fun historyBack(completion: (Boolean) -> Unit) {
        val lastPage = historyStack.removeLastOrNull()
        if (lastPage != null) {
            viewPage(page = lastPage, completion = completion)
        } else {
            completion(false)
        }
    }

    fun pushHistory(page: Int, completion: ((Boolean) -> Unit)?) {
        // Only pages in 0 until pageCount are recorded; with pageCount 10, page 10 is rejected and
        // completion receives false.
        if (page >= 0 && page < pageCount) {
            historyStack.addLast(page)
            completion?.invoke(true)
        } else {
            completion?.invoke(false)
        }
    }

    // The goTo methods delegate straight to the subclass navigation hooks.
    fun goToPrevPage(completion: (Boolean) -> Unit) {
        viewPrevPage(completion)
    }

    fun goToNextPage(completion: (Boolean) -> Unit) {
        viewNextPage(completion)
    }

    fun goToPage(page: Int, completion: (Boolean) -> Unit) {
        viewPage(page, completion)
    }
}
