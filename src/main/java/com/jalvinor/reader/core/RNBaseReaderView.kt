/*
 * Hosts a reader controller inside a React Native view group. Prop setters push changes into the
 * controller's rendering-context builder or straight onto the controller. Controller events go
 * back to JavaScript through reactContext.receive, keyed by this view's id. Size and orientation
 * changes rebuild the canvas size from safe-area insets or their overrides. Layout requests are
 * merged into a single runnable, posted on the next animation frame, that calls
 * controller.manuallyLayout. Page numbers are 1-based toward JavaScript and 0-based toward the
 * controller, and controller must be assigned before any setter that reads it runs.
 */
package com.jalvinor.reader.core

import android.content.Context
import android.content.res.Configuration
import android.util.Size
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.view.ReactViewGroup
import com.jalvinor.reader.core.core.BaseReaderController
import com.jalvinor.reader.core.core.BaseReaderLayout
import com.jalvinor.reader.core.core.BaseRenderingContext
import com.jalvinor.reader.core.core.PagingKeyEventHandler
import com.jalvinor.reader.core.extension.getSafeAreaInsets
import com.jalvinor.reader.core.extension.getScreenSize
import com.jalvinor.reader.core.extension.pixelToDp
import com.jalvinor.reader.core.extension.valueOf
import com.jalvinor.reader.core.extension.receive
import com.jalvinor.reader.core.extension.writableMapOf

/**
 * Generic over the controller's rendering context, its builder, listener and layout types so a
 * subclass binds one concrete controller; Source is whatever openView receives.
 */
abstract class RNBaseReaderView<
    RenderingContext : BaseRenderingContext,
    RenderingContextBuilder : BaseRenderingContext.Builder<RenderingContext>,
    Controller : BaseReaderController<
        RenderingContext,
        RenderingContextBuilder,
        Listener,
        ReaderLayout
        >,
    Listener : BaseReaderController.BaseListener,
    ReaderLayout : BaseReaderLayout,
    Source
    >(private val reactContext: ThemedReactContext) : ReactViewGroup(reactContext) {

    // Reading this before assignment throws UninitializedPropertyAccessException, and the setters
    // for viewMode, theme, pageEffect, pageEffectDuration and both safe-area props all read it.
    lateinit var controller: Controller

    // Last orientation seen; onConfigurationChanged compares against it to skip rebuilding the
    // rendering context when a configuration change keeps the same orientation.
    private var currentOrientation: Int? = null

    // Ensures at most one manualLayoutRunnable is pending; cleared when the runnable runs and on
    // detach.
    private var isManualLayoutScheduled: Boolean = false

    var isPageMovementAsHorizontalReverseByKeys: Boolean = false

    var isPageMovementAsVerticalReverseByKeys: Boolean = false

    // Set when a source arrives before the view has a parent; the next onAttachedToWindow clears
    // it and calls onAttachedReaderViewToWindow once.
    private var shouldWaitingForAttachingWindowBeforeOpenView = false

    // The handler runs before the field is written, so Change receives the old value from field;
    // the field is stored even when opening is deferred.
    var source: Source? = null
        set(value) {
            onSourceChange(Change(value, field))
            field = value
        }

    var theme: RNTheme? = null
        set(value) {
            onThemeChange(Change(value, field))
            field = value
        }

    // Runs one frame later and does nothing while either measured dimension is zero, so the
    // controller is never laid out at an unmeasured size.
    private val manualLayoutRunnable: Runnable = Runnable {
        isManualLayoutScheduled = false
        if (measuredWidth > 0 && measuredHeight > 0) {
            controller.manuallyLayout(measuredWidth, measuredHeight)
        }
    }

    var viewMode: RNViewMode = RNViewMode.SINGE_PAGE
        set(value) {
            onViewModeChange(Change(value, field))
            field = value
        }

    // Unlike the Change-based props, this stores the value first and then pushes the converted
    // effect directly to the controller rather than through the builder.
    var pageEffect: RNPageEffect = RNPageEffect.DISSOLVE
        set(value) {
            field = value
            controller.pageEffect = pageEffect.valueOf()
        }

    var pageEffectDuration: RNPageEffectDuration = RNPageEffectDuration.DEFAULT
        set(value) {
            field = value
            controller.pageEffectDuration = pageEffectDuration.toPageEffectDuration()
        }

    var isUseAdjustSafeAreaInsets: Boolean = true
        set(value) {
            onIsUseAdjustSafeAreaInsetsChange(Change(value, field))
            field = value
        }

    var overrideSafeAreaInsets: OptionalEdgeInsets = OptionalEdgeInsets.NULL
        set(value) {
            onOverrideSafeAreaInsets(Change(value, field))
            field = value
        }

    // Read on every key event through the paging listener's isEnabled.
    var isUsePageMovementByKeys: Boolean = true

    // Lazy so the handler is built on the first key event, by which time controller is normally
    // assigned.
    private val pagingKeyEventHandler: PagingKeyEventHandler by lazy {
        createPagingKeyEventHandler()
    }

    // Captured once at construction from the activity window's FLAG_SECURE bit; false when there
    // is no activity or window. onDetachedFromWindow restores it.
    private val initialSecureEnabled: Boolean = reactContext.currentActivity?.window?.attributes?.let {
        (it.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0
    } ?: false

    // When there is no current activity the window flag is left alone and only the field changes.
    var isSecureEnabled: Boolean = initialSecureEnabled
        set(value) {
            reactContext.currentActivity?.window?.run {
                if (value) {
                    addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                } else {
                    clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
            field = value
        }

    // Focusable in touch mode so the view can hold focus and receive key events for page turning
    // without a prior tap.
    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!hasFocus()) {
            requestFocus()
        }
        // Deferred opening goes through onAttachedReaderViewToWindow, not openView, so the
        // subclass decides how to open the stored source.
        if (shouldWaitingForAttachingWindowBeforeOpenView) {
            shouldWaitingForAttachingWindowBeforeOpenView = false
            onAttachedReaderViewToWindow()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending layout so it never runs on a detached view, and resets the flag so a
        // later attach can schedule again.
        removeCallbacks(manualLayoutRunnable)
        isManualLayoutScheduled = false
        // Goes through the setter, so the window flag itself is restored, not just the field.
        isSecureEnabled = initialSecureEnabled
    }

    // Every layout request also queues a manual controller layout; scheduleManualLayout ignores it
    // while detached or already pending.
    override fun requestLayout() {
        super.requestLayout()
        scheduleManualLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig?.orientation
        // Only a real orientation change rebuilds the rendering context; any configuration change
        // still dismisses a popover below.
        if (orientation != null && currentOrientation != orientation) {
            controller.updateRenderingContext { builder ->
                val safeAreaInsets = getSafeAreaInsets(reactContext)
                // Each axis uses the override inset when set and otherwise the system safe-area
                // inset.
                val overrideWidth = builder.overrideSafeAreaInsets.width
                val insetWidth = if (overrideWidth != null) {
                    overrideWidth.toInt()
                } else {
                    safeAreaInsets.width().toInt()
                }
                val overrideHeight = builder.overrideSafeAreaInsets.height
                val insetHeight = if (overrideHeight != null) {
                    overrideHeight.toInt()
                } else {
                    safeAreaInsets.height().toInt()
                }
                builder.screenSize = getScreenSize(this@RNBaseReaderView)
                builder.orientation = orientation
                // Width grows by insetWidth while height shrinks by insetHeight only when it is
                // positive; e.g. a 1080x2000 view with insets 0 and 120 gives 1080x1880, and an
                // insetHeight of -30 leaves the height at 2000.
                builder.canvasSize = if (builder.isUseAdjustSafeAreaInsets) {
                    Size(width + insetWidth, height + if (insetHeight > 0) -insetHeight else 0)
                } else {
                    Size(width, height)
                }
            }
        }
        currentOrientation = orientation
        controller.dismissPopoverIfVisible()
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Skips both the JavaScript event and the context rebuild when the size did not actually
        // change.
        if (width == oldWidth && height == oldHeight) return
        // Sizes here are raw pixels, unlike tap and pan events, which convert to dp.
        reactContext.receive(id, "onCanvasSize", writableMapOf(
            "old" to mapOf(
                "width" to oldWidth,
                "height" to oldHeight
            ),
            "new" to mapOf(
                "width" to width,
                "height" to height
            )
        ))
        // Taken from resources so an orientation exists before any configuration change; the
        // non-null assertion further down depends on this assignment.
        currentOrientation = context.resources.configuration.orientation
        // Same inset and canvas calculation as onConfigurationChanged, but using the new width and
        // height passed in.
        controller.updateRenderingContext { builder ->
            val safeAreaInsets = getSafeAreaInsets(reactContext)
            val overrideWidth = builder.overrideSafeAreaInsets.width
            val insetWidth = if (overrideWidth != null) {
                overrideWidth.toInt()
            } else {
                safeAreaInsets.width().toInt()
            }
            val overrideHeight = builder.overrideSafeAreaInsets.height
            val insetHeight = if (overrideHeight != null) {
                overrideHeight.toInt()
            } else {
                safeAreaInsets.height().toInt()
            }
            builder.screenSize = getScreenSize(this@RNBaseReaderView)
            builder.orientation = currentOrientation!!
            builder.canvasSize = if (builder.isUseAdjustSafeAreaInsets) {
                Size(width + insetWidth, height + if (insetHeight > 0) -insetHeight else 0)
            } else {
                Size(width, height)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        scheduleManualLayout()
    }

    private fun scheduleManualLayout() {
        // Posting while detached would be pointless because onDetachedFromWindow removes
        // callbacks; the flag prevents duplicate posts within one frame.
        if (isManualLayoutScheduled || !isAttachedToWindow) return
        isManualLayoutScheduled = true
        postOnAnimation(manualLayoutRunnable)
    }

    // Key events not handled by the paging handler fall through to the default dispatch
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // With no rendering context yet, keys are treated as paging rather than scrolling.
        val isScrollMode = controller.renderingContext?.isScrollMode ?: false
        return pagingKeyEventHandler.handleKeyEvent(event, isScrollMode) || super.dispatchKeyEvent(event)
    }

    private fun createPagingKeyEventHandler(): PagingKeyEventHandler {
        return PagingKeyEventHandler(object : PagingKeyEventHandler.Listener {
            override fun isEnabled(): Boolean {
                // Calling dismissPopoverIfVisible here has a side effect: a visible popover is
                // dismissed on the key press, and when the call returns true the handler is
                // disabled for that event.
                return isUsePageMovementByKeys && !controller.dismissPopoverIfVisible()
            }

            override fun isHorizontalReverse(): Boolean {
                return isPageMovementAsHorizontalReverseByKeys
            }

            override fun isVerticalReverse(): Boolean {
                return isPageMovementAsVerticalReverseByKeys
            }

            // In reversed reading order the previous-page key moves forward, and viewNextPage
            // mirrors this.
            override fun viewPrevPage() {
                if (isReadingReversed()) {
                    controller.goToNextPage {}
                } else {
                    controller.goToPrevPage {}
                }
            }

            override fun viewNextPage() {
                if (isReadingReversed()) {
                    controller.goToPrevPage {}
                } else {
                    controller.goToNextPage {}
                }
            }

            override fun scrollUp() {
                controller.scrollUp()
            }

            override fun scrollDown() {
                controller.scrollDown()
            }
        })
    }

    abstract fun openView(source: Source)

    abstract fun onAttachedReaderViewToWindow()

    // Emits onClose with isSuccess true and the closed path only after the controller finishes
    // closing; does nothing when no view is open.
    protected fun closeViewIfNeeded() {
        if (controller.isOpened) {
            controller.closeView { path ->
                reactContext.receive(
                    id, "onClose",
                    writableMapOf(
                        "isSuccess" to true,
                        "path" to path,
                        "reason" to null
                    )
                )
            }
        }
    }

    // Equal sources are ignored; a null new source neither closes nor opens anything. Without a
    // parent the open is deferred until attach.
    private fun onSourceChange(change: Change<Source?>) {
        if (change.newValue != change.oldValue) {
            if (parent == null) {
                shouldWaitingForAttachingWindowBeforeOpenView = true
                return
            }
            change.newValue?.run {
                // Closes the previous view first so two sources are never open at once.
                closeViewIfNeeded()
                openView(this)
            }
        }
    }

    private fun onViewModeChange(change: Change<RNViewMode>) {
        controller.updateRenderingContext { builder ->
            change.newValue?.run {
                builder.viewMode = this
            }
        }
    }

    private fun onThemeChange(change: Change<RNTheme?>) {
        controller.updateRenderingContext { builder ->
            change.newValue?.run {
                builder.theme = this
                // Besides updating the builder, this applies the theme's background colour to the
                // view itself.
                setBackgroundColor(backgroundColor)
            }
        }
    }

    private fun onIsUseAdjustSafeAreaInsetsChange(change: Change<Boolean>) {
        controller.updateRenderingContext { builder ->
            change.newValue?.run {
                builder.isUseAdjustSafeAreaInsets = this
            }
        }
    }

    private fun onOverrideSafeAreaInsets(change: Change<OptionalEdgeInsets>) {
        controller.updateRenderingContext { builder ->
            change.newValue?.run {
                builder.overrideSafeAreaInsets = this
            }
        }
    }

    fun canHistoryBack(): Boolean {
        return controller.canHistoryBack()
    }

    fun historyBack(completion: (Boolean) -> Unit) {
        controller.historyBack { success -> completion(success) }
    }

    // Converts a 1-based JavaScript page to the controller's 0-based index, e.g. page 1 becomes 0.
    fun pushHistory(page: Int, completion: (Boolean) -> Unit) {
        controller.pushHistory(page - 1) { success -> completion(success) }
    }

    // Public navigation uses viewPrevPage/viewNextPage, while key paging uses
    // goToPrevPage/goToNextPage with reversal applied.
    fun goToPrevPage(completion: (Boolean) -> Unit) {
        controller.viewPrevPage { success -> completion(success) }
    }

    fun goToNextPage(completion: (Boolean) -> Unit) {
        controller.viewNextPage { success -> completion(success) }
    }

    fun goToPage(page: Int, completion: (Boolean) -> Unit) {
        controller.goToPage(page - 1) { success -> completion(success) }
    }

    // Scroll mode takes precedence over double-page; with no rendering context the result is
    // single-page.
    fun viewModeName(): String {
        val isScrollMode = controller.renderingContext?.isScrollMode ?: false
        val isDoublePageMode = controller.renderingContext?.isDoublePageMode ?: false
        return when {
            isScrollMode -> "scroll"
            isDoublePageMode -> "double-page"
            else -> "single-page"
        }
    }

    // Subclasses return true for right-to-left style reading, which swaps the direction of key
    // paging.
    open fun isReadingReversed(): Boolean {
        return false
    }

    // Inner class so each callback can reach this view's id, size and controller when forwarding
    // events to JavaScript.
    open inner class BaseListenerImpl(
        override val context: Context,
        override val wrapperView: ViewGroup
    ) : BaseReaderController.BaseListener {

        /**
         * Fired on each reader layout so JavaScript learns the resulting view mode name.
         */
        override fun onReaderLayout() {
            reactContext.receive(id, "onViewMode", writableMapOf(
                "viewMode" to viewModeName()
            ))
        }

        override fun onPaginationStart() {
            reactContext.receive(id, "onPagingStart")
        }

        /**
         * currentPage is shifted to 1-based; progress and pageCount pass through unchanged.
         */
        override fun onPaginationProgressChange(progress: Double, currentPage: Int, pageCount: Int) {
            reactContext.receive(id, "onPagingProgress", writableMapOf(
                "progress" to progress,
                "currentPage" to currentPage + 1,
                "pageCount" to pageCount
            ))
        }

        override fun onPaginationComplete(pageCount: Int) {
            reactContext.receive(id, "onPagingDone", writableMapOf(
                "pageCount" to pageCount
            ))
        }

        override fun onPaginationAbort() {
            reactContext.receive(id, "onPagingAbort")
        }

        /**
         * Same 1-based shift as pagination progress, sent once the controller reports it is ready.
         */
        override fun onReady(currentPage: Int, pageCount: Int, progress: Float) {
            reactContext.receive(id, "onReady", writableMapOf(
                "currentPage" to currentPage + 1,
                "pageCount" to pageCount,
                "progress" to progress
            ))
        }

        override fun onPageChange(page: Int, pageCount: Int, progress: Float) {
            reactContext.receive(id, "onPage", writableMapOf(
                "currentPage" to page + 1,
                "pageCount" to pageCount,
                "progress" to progress
            ))
        }

        /**
         * Tap point and canvas size are converted to dp so JavaScript gets layout units; a null
         * event sends nothing.
         */
        override fun onTapReceive(e: MotionEvent?) {
            if (e != null) {
                val isScrollMode = controller.renderingContext?.isScrollMode ?: false
                val isDoublePageMode = controller.renderingContext?.isDoublePageMode ?: false
                reactContext.receive(id, "onTap", writableMapOf(
                    "point" to writableMapOf(
                        "x" to pixelToDp(e.x),
                        "y" to pixelToDp(e.y)
                    ),
                    "canvasSize" to writableMapOf(
                        "width" to pixelToDp(width.toFloat()),
                        "height" to pixelToDp(height.toFloat())
                    ),
                    "isScrollMode" to isScrollMode,
                    "isDoublePageMode" to isDoublePageMode
                ))
            }
        }

        /**
         * Delta is measured from the gesture's first event to the current one, in dp; e.g. x
         * moving from 100px to 40px gives a negative x delta. If either event is null nothing is
         * sent.
         */
        override fun onPanReceive(e1: MotionEvent?, e2: MotionEvent?, state: String) {
            if (e1 != null && e2 != null) {
                val isScrollMode = controller.renderingContext?.isScrollMode ?: false
                val isDoublePageMode = controller.renderingContext?.isDoublePageMode ?: false
                reactContext.receive(id, "onPan", writableMapOf(
                    "delta" to writableMapOf(
                        "x" to pixelToDp(e2.x - e1.x),
                        "y" to pixelToDp(e2.y - e1.y)
                    ),
                    "state" to state,
                    "canvasSize" to writableMapOf(
                        "width" to pixelToDp(width.toFloat()),
                        "height" to pixelToDp(height.toFloat())
                    ),
                    "isScrollMode" to isScrollMode,
                    "isDoublePageMode" to isDoublePageMode
                ))
            }
        }

        override fun onReach() {
            reactContext.receive(id, "onReach")
        }
    }
}
