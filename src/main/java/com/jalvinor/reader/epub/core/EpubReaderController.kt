/*
 * Drives an EPUB reading view: it opens a book through EpubBookDataSource, shows one spine at a
 * time in an EpubWebViewWrapper, and maps a global page number onto a spine plus a fractional
 * position inside that spine. A background EpubPaginator renders spines in a hidden web view and
 * fills pageIndex with cumulative page counts and navPointIndex with nav-point offsets; both lists
 * are cached in files named from the rendering context. Navigation methods set currentSpine and
 * currentPosition, then issue a ViewRequest that loads a spine or scrolls the web view. JavaScript
 * reports back through onWebViewIdle, which fires page-change events and runs pending completions.
 * Touch, scale and scroll listeners turn gestures into listener callbacks, page turns or, in
 * scroll mode, animated pushes to the neighbouring spine.
 */
package com.jalvinor.reader.epub.core

import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalvinor.reader.core.PageEffect
import com.jalvinor.reader.core.core.BaseReaderController
import com.jalvinor.reader.core.core.BookDataSource
import com.jalvinor.reader.core.core.ReaderGestureDetector
import com.jalvinor.reader.core.core.ReaderGestureDetectorListener
import com.jalvinor.reader.core.core.ReaderLayoutFactory
import com.jalvinor.reader.core.extension.IntentHelper
import com.jalvinor.reader.core.extension.dpToPixel
import com.jalvinor.reader.core.extension.isLandscape
import com.jalvinor.reader.core.extension.isTablet
import com.jalvinor.reader.core.extension.loadObject
import com.jalvinor.reader.core.extension.pixelToDp
import com.jalvinor.reader.core.extension.runOnUiThread
import com.jalvinor.reader.core.extension.saveToFile
import com.jalvinor.reader.core.extension.drawToBitmap
import com.jalvinor.reader.epub.R
import com.jalvinor.reader.epub.core.webview.EpubWebView
import com.jalvinor.reader.epub.core.webview.EpubWebViewFactory
import com.jalvinor.reader.epub.core.webview.EpubWebViewWrapper
import java.io.File
import java.util.Locale
import java.util.Timer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt

/**
 * Holds the reading state for one open book. path and initialLocation may be supplied up front,
 * but openView replaces both. isPagingCacheEnabled lets startPaging reuse stored page index files
 * instead of paginating again, and pageEffect is handed to the base class and used for page-turn
 * animations.
 */
class EpubReaderController constructor(
    listener: Listener,
    private var path: String? = null,
    private var initialLocation: String? = null,
    var isPagingCacheEnabled: Boolean = true,
    pageEffect: PageEffect = PageEffect.DISSOLVE
) : BaseReaderController<EpubRenderingContext, EpubRenderingContext.Builder, EpubReaderController.Listener, EpubReaderLayout>(
    listener,
    pageEffect
) {
    companion object {
        /**
         * A fresh identity object used as a view tag. removePagingWebView finds the hidden
         * pagination web view in the wrapper view by this tag, and no other tag can compare equal
         * to it.
         */
        private val PAGINATION_WEB_VIEW_TAG = Any()

        /**
         * Base duration for the spine push. onPushSpine uses it for the layout slide and uses
         * twice this value for the fade-in of the new spine.
         */
        private const val SPINE_PUSH_ANIMATION_DURATION_MS = 300L

        /**
         * Returned by currentPage and currentPageOffset when no position can be computed, and
         * stored in TOC items whose page has not been indexed yet.
         */
        const val UNKNOWN_PAGE = -1
        const val UNKNOWN_SPINE = -1

        /**
         * onScrollStopped subtracts this many dp from the largest scroll position, so onReach
         * fires slightly before the real bottom of the final spine.
         */
        private const val SCROLL_MODE_FINAL_OFFSET_PADDING = 10 // padding from the bottom of the web view, dp.
    }

    interface Listener : BaseReaderController.BaseListener {

        /**
         * status is 0 when a pinch begins, 2 on each scale step and 1 when it ends, as sent by
         * EpubReaderScaleGestureDetectorListener; scale is the running product of scale factors.
         */
        fun onPinchReceive(position: PointF, accelerator: Float, scale: Float, status: Int)

        fun onLink(link: EpubLink, event: MotionEvent)

        fun onCancelPreview()
    }

    /**
     * The inflated epub_reader layout must be an EpubReaderLayout, or this cast throws when the
     * controller is constructed.
     */
    override val readerLayout: EpubReaderLayout = ReaderLayoutFactory.make(listener.context,
        R.layout.epub_reader) as EpubReaderLayout

    /**
     * Assigned only in onLoadLayout and replaced whenever the scroll-mode setting changes, so any
     * access before the first loadLayout throws.
     */
    internal lateinit var webView: EpubWebViewWrapper

    /**
     * Null until openView succeeds and again after closeView; most methods call requireNotNull on
     * it and fail if no book is open.
     */
    private var dataSource: EpubBookDataSource? = null

    /**
     * Recomputed by findCurrentNavPoint after each move and reset to null by updateView.
     */
    var currentNavPoint: EpubNavPoint? = null
        private set

    /**
     * The rendering context that was in effect before the first preview call. cancelPreview
     * restores it and clears it, and updateView and updateRenderingContext both call cancelPreview
     * first.
     */
    private var savedRenderingContext: EpubRenderingContext? = null

    /**
     *  `true` while the current location is waiting for its spine to be paginated.
     */
    private var isWaitingForPagination = false

    /**
     * The setter also writes the value to EpubRenderingContext.extraPagingCacheKey, which is
     * accessed through the class rather than an instance.
     */
    var extraPagingCacheKey: String? = null
        set(value) {
            field = value
            EpubRenderingContext.extraPagingCacheKey = value
        }

    /**
     * This determines whether paging job shows loading spinner or not
     */
    var showsLoadingSpinnerWhenPaging: Boolean = true

    /**
     * This determines whether footnote popup occur or not
     */
    var isFootnotePopupEnabled = true

    /**
     * The most recently created popover. goToFootnote replaces it, and dismissPopoverIfVisible
     * checks it.
     */
    internal var footnotePopoverView: EpubFootnotePopoverView? = null

    /**
     * The last cumulative value in pageIndex. While pagination is still running this counts only
     * the spines indexed so far. For example, with pageIndex [5, 12, 20] it is 20, and with an
     * empty index it is 0.
     */
    override val pageCount: Int
        get() {
            return pageIndex.lastOrNull() ?: 0
        }

    /**
     * Global zero-based page: the pages of all earlier spines plus the offset inside the current
     * spine. With pageIndex [5, 12, 20], spine 1 and offset 3, the result is 5 + 3 = 8.
     */
    override val currentPage: Int
        get() {
            return if (currentSpine == null || isWaitingForPagination) UNKNOWN_PAGE
            else {
                if (currentSpine!!.index > 0) currentPageOffset + pageIndex[currentSpine!!.index - 1]
                else currentPageOffset
            }
        }

    /**
     * Rounds position × page count to the nearest page and clamps it to the spine's last page.
     * Adding 0.5 absorbs float error: a stored 3/7 becomes 2.9999 × 1, and 2.9999 + 0.5 truncates
     * to 3. A position of 1.0 with 7 pages gives 7.5, which is clamped to 6. An unindexed spine
     * has a page count of 0, which yields offset 0.
     */
    val currentPageOffset: Int
        get() {
            if (currentSpine == null) return UNKNOWN_PAGE
            val pageCount = pageCountOfSpine(currentSpine!!).toFloat()
            val pos = Math.min(
                currentPosition * pageCount + 0.5f,
                Math.max(pageCount - 1, 0f)
            )
            // A non-finite product is read as the first page.
            if (pos.isNaN() || pos.isInfinite()) return 0
            return pos.toInt()
        }

    private var currentSpine: EpubSpine? = null

    /**
     * The fraction of the current spine, from 0 up to 1, at which the visible page starts. It is
     * derived by dividing by the spine's page count.
     */
    private var currentPosition = 0.0f
        set(value) {
            // A page count of 0 makes those divisions NaN or infinite. The setter stores 0 in that
            // case, so the spine's first page is used.
            field = if (value.isNaN() || value.isInfinite()) 0.0f else value
        }
    /**
     * The DOM position of the top visible node, as reported by the web view. GoToSpine resets it,
     * and getCurrentTopNodeLocation callbacks refresh it.
     */
    private var currentNodeLocation = EpubNodeLocation.NULL

    /**
     * updateView passes this location's string form back through EpubLocation.fromString when no
     * explicit location is given, which keeps the reader's place across relayouts and
     * repagination.
     */
    val currentLocation: EpubLocation?
        get() {
            return if (currentSpine == null) {
                null
            } else EpubLocation(currentSpine!!.index, currentPosition, currentNodeLocation)
        }

    /**
     * (currentPage + 1) / pageCount. In double page mode, a spread whose left page is pageCount -
     * 2 also shows the last page, so it counts as complete. For example, with 10 pages and
     * currentPage 8 the result is 10 / 10 = 1.0 rather than 0.9.
     */
    override val readingProgress: Float
        get() = with(currentPage + 1) {
            val spreadCurrentPage = if (requireNotNull(renderingContext).isDoublePageMode && this == pageCount - 1) {
                currentPage + 2
            } else this
            spreadCurrentPage / pageCount.toFloat() }

    /**
     * In double page mode the last spread starts one page earlier. With 10 pages, page 8 is
     * already final in double page mode, while single page mode needs page 9.
     */
    val isFinalPage: Boolean
        get() {
            val page = currentPage
            val latestPage = pageCount -
                if (requireNotNull(renderingContext).isDoublePageMode) 2 else 1

            return page >= latestPage
        }

    val spineCount: Int
        get() = dataSource?.numSpines ?: 0
    /**
     * True when no non-blacklisted spine follows the current one. It requires both dataSource and
     * currentSpine.
     */
    val isFinalSpine: Boolean
        get() = nextReadableSpine() == null

    /**
     * While this is true, both touch listeners skip the scale detector. The web view's touch
     * listener clears it on ACTION_UP.
     */
    private var isInBrightnessGesture: Boolean = false

    /**
     * Set by pushSpineIfNeeded and cleared when onPushSpine's snapshot animation ends. While it is
     * set, the web view's touch listener reports every event as consumed.
     */
    private var isWebViewTouchEventBeingIgnored: Boolean = false

    /**
     * Makes onReach fire once per arrival in the end zone of the final spine in scroll mode. It is
     * cleared when the reader scrolls back above that zone.
     */
    private var isScrollReached: Boolean = false

    //region paging

    private var footnoteManagerCache: EpubFootnoteManager? = null

    /**
     * Created on first use for the open book. openView clears the cache, so a newly opened book
     * gets its own manager.
     */
    private val footnoteManager: EpubFootnoteManager
        get() = footnoteManagerCache
            ?: EpubFootnoteManager(requireNotNull(dataSource)).also { footnoteManagerCache = it }

    /**
     * False from startPaging until onCompletePagination runs or a complete cached index is loaded.
     * closeView and stopPaging check it to decide whether to abort and whether to save a partial
     * index.
     */
    private var isPaginationDone = true

    /**
     * A paging progress indexer for a single epub file which means [EpubBookDataSource].
     * [pageIndex] holds the result of global paging calculation. To be more specific,
     * each value of [pageIndex] indicates the global page index of the end page
     * of each spine. For example, if n-th spine has m pages, then
     * [pageIndex]\[n] becomes [pageIndex]\[n - 1] + m.
     *
     * [navPointIndex] holds the page offset, within its spine, of the first page of each nav-point.
     */
    private var pageIndex = mutableListOf<Int>()
    /**
     * Entries are addressed through getIndexOfNavPointIndex, which counts the nav points of
     * earlier non-blacklisted spines, not through a nav point's own index.
     */
    private var navPointIndex = mutableListOf<Int>()

    /**
     * Completions waiting for the web view to go idle, each keyed by a random UUID. The key is
     * sent into the page script and comes back through onWebViewIdle, which removes the entry and
     * invokes it with true.
     */
    private var commitRenderCallbacks = ConcurrentHashMap<String, (Boolean) -> Unit>()

    /**
     * Counter to increase on every pagination job.
     */
    private var validPaginationIndex = 0

    /**
     * Set to [validPaginationIndex] when a spine load is requested.
     * Page loads finishing under another index are ignored.
     */
    private var workingPaginationIndex = 0

    /**
     * Runs the current pagination job.
     */
    private var paginator: EpubPaginator? = null

    //endregion

    //region gesture detectors

    private val autoScroller: EpubAutoScroller by lazy {
        EpubAutoScroller()
    }

    private val gestureDetector: ReaderGestureDetector by lazy {
        ReaderGestureDetector(listener.context, EpubReaderGestureDetectorListener())
    }

    private val scaleGestureDetector: ScaleGestureDetector by lazy {
        ScaleGestureDetector(listener.context, EpubReaderScaleGestureDetectorListener())
    }

    /**
     * Set by onScale on the first pinch-out and cleared on the next ACTION_DOWN. While it is set,
     * the web view's touch listener stops forwarding events to gestureDetector.
     */
    private var isFromScaleGesture: Boolean = false

    //endregion

    //region table-of-contents

    private var tocItemsCache: MutableList<EpubNavPoint.TocItem>? = null

    //endregion

    //region open / close view

    fun openView(
        path: String, initialLocation: String?,
        updateProgress: (Double) -> Unit, completion: (Int) -> Unit
    ) {
        // Loads the book synchronously on the calling thread. A result of 0 means success, and any
        // other code is passed unchanged to completion.
        val dataSource = EpubBookDataSource()
        val result = dataSource.loadData(path, OpenViewProgressUpdater(updateProgress))

        if (result == 0) {
            // State is set before completion runs, so the caller can use the controller inside its
            // callback. updateView(true) then lays out the view and starts pagination.
            isOpened = true
            this.path = path
            this.initialLocation = initialLocation
            this.dataSource = dataSource
            footnoteManagerCache = null
            completion(result)
            updateView(true)

        } else {
            completion(result)
        }
    }

    /**
     * An unfinished pagination job is stopped first; stopPaging writes the partial index. The
     * auto-scroll timer is also cancelled, because it would otherwise keep scheduling scroll
     * tasks.
     */
    override fun closeView(completion: (String?) -> Unit) {
        if (!isPaginationDone) {
            stopPaging()
            listener.onPaginationAbort()
        }
        dataSource = null
        isOpened = false
        autoScroller.scrollTimer?.cancel()
        completion(path)
    }

    //endregion

    //region updateView / loadLayout

    override fun onLoadLayout() {
        // Both a loaded book and a rendering context are required before any layout can be built.
        val dataSource = requireNotNull(dataSource)
        val renderingContext = requireNotNull(renderingContext)

        // Events reaching the layout are shifted by the web view's left and top before they are
        // fed to the gesture detectors. Returning true claims every event.
        readerLayout.setOnTouchListener { _, event ->
            event.offsetLocation(webView.asView().left.toFloat(), webView.asView().top.toFloat())
            gestureDetector.onTouchEvent(event)
            if (!isInBrightnessGesture) {
                // if currently in brightness gesture, don't detect scale event.
                scaleGestureDetector.onTouchEvent(event)
            }
            true
        }

        // When only styling changed, the existing web view keeps running with the new context. A
        // change of isScrollMode forces a new web view from EpubWebViewFactory, which builds it
        // from the rendering context.
        if (this::webView.isInitialized && webView.renderingContext.isScrollMode ==
            renderingContext.isScrollMode
        ) {
            webView.setRenderingContext(renderingContext)
            return
        }

        if (this::webView.isInitialized) {
            // The old view is removed from the layout and destroyed before its replacement is
            // created.
            readerLayout.removePageView(webView.asView())
            webView.destroy()
        }

        val newWebView = EpubWebViewWrapper(
            EpubWebViewFactory.createWebView(listener.context, renderingContext,
                EpubReaderScrollListener()), dataSource)

        newWebView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String) {
                // Loads of the blank page carry no spine, so they are skipped.
                if (url == "about:blank") return

                // Finishes that belong to an older pagination run are dropped. viewRequest stamps
                // workingPaginationIndex when it loads a spine, and startPaging increments
                // validPaginationIndex.
                if (workingPaginationIndex != validPaginationIndex) {
                    Log.e(javaClass.simpleName, "[!] invalid paging index")
                    return
                }

                val spine = requireNotNull(currentSpine)

                // When the wrapper asks for it, the first completed load is discarded and the
                // spine is loaded once more; only the second finish goes on to initialise the page
                // script.
                if (webView.shouldSkipFirstLoading()) {
                    if (!webView.isFirstLoadingSkipped()) {
                        webView.markFirstLoadingSkipped()
                        newWebView.loadSpine(spine.index)
                        return
                    }
                }

                // The target offset comes from currentPosition and pageIndex, which are the state
                // navigation set before this load.
                val pageOffset = currentPageOffset
                val contentsSize = newWebView.renderingContext.contentsSize
                // Passes the layout size, the gap between pages, the page mode and the spine
                // source to the page script, so page offsets and node lookups match this layout.
                this@EpubReaderController.webView.initJsModule(contentsSize.width, contentsSize.height,
                    newWebView.renderingContext.contentsGap,
                    newWebView.renderingContext.isDoublePageMode, newWebView.renderingContext.isScrollMode,
                    spine.contentsSrc)
                this@EpubReaderController.webView.reviseImages()

                // A pending restore from updateView takes priority. It locates the saved DOM node
                // rather than trusting a position fraction that may have been computed under a
                // different layout.
                if (needsRestoreLocation != null) {
                    this@EpubReaderController.restoreTopNodeLocation()
                } else {
                    viewPageOffset(pageOffset, null)
                }
            }
        })
        // The name inApp must match the object the commitRenderToWebView script calls.
        newWebView.addJavascriptInterface(EpubJavascriptInterface(), "inApp")

        // A transparent background lets the reader layout's own background show through the page.
        newWebView.asView().setBackgroundColor(Color.TRANSPARENT)
        newWebView.asView().setOnTouchListener(object : View.OnTouchListener {

            private var lastY = 0f
            private var autoScrollRemainCount = 0f

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Events from a stylus with its primary button pressed are consumed and go no
                // further.
                if (event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS
                    && event.buttonState == MotionEvent.BUTTON_STYLUS_PRIMARY) return true

                if (event.action == MotionEvent.ACTION_UP) {
                    isInBrightnessGesture = false
                }

                if (event.action == MotionEvent.ACTION_DOWN) {
                    isFromScaleGesture = false
                }

                if (!isInBrightnessGesture) {
                    scaleGestureDetector.onTouchEvent(event)
                }
                // An event is consumed when the gesture detector handles it outside a scale
                // gesture, or while touches are being ignored, or whenever page mode is active. In
                // scroll mode, events that are not consumed reach the web view's own scrolling.
                return (!scaleGestureDetector.isInProgress && !isFromScaleGesture &&
                    gestureDetector.onTouchEvent(event)) || isWebViewTouchEventBeingIgnored ||
                    !newWebView.renderingContext.isScrollMode
            }
        })

        webView = newWebView

        readerLayout.setPageView(webView.asView())
    }

    /**
     * Rebuilds the layout and repositions the reader. When repaging is true it also restarts
     * pagination; otherwise it shows the resolved location at once.
     */
    override fun updateView(repaging: Boolean) {
        if (!isOpened) return

        cancelPreview()

        // Without an explicit location, the current location is reused. The stored initialLocation
        // is consumed, so later calls keep the reader's own place instead of jumping back.
        var initialLocation = this.initialLocation
        if (initialLocation == null) { // preserve last page
            initialLocation = currentLocation?.toString()
        }
        this.initialLocation = null

        if (repaging) {
            stopPaging() // stop current paging job and remove only when it is repaging
        }

        loadLayout()

        readerLayout.hideLoadingSpinner()
        readerLayout.stopScrollSpinnerAnimation()

        val dataSource = requireNotNull(dataSource)
        val l = initialLocation?.let {
            if (it.isNotEmpty()) {
                EpubLocation.fromString(it)
            } else null
        }

        // A missing, empty, unparsable or unknown-spine location falls back to the start of the
        // first readable spine.
        if (l == null || l.spineIndex == EpubReaderController.UNKNOWN_SPINE) {
            // case when invalid location
            currentSpine = dataSource.firstReadableSpine
            currentPosition = 0.0f
            currentNodeLocation = EpubNodeLocation.NULL
        } else {
            currentSpine = dataSource.getSpine(l.spineIndex)

            // For a blacklisted spine the saved position and node are not applied, and no restore
            // is scheduled.
            if (dataSource.isBlacklistedSpine(currentSpine!!)) {
                currentNodeLocation = EpubNodeLocation.NULL
            } else {
                currentPosition = l.position
                currentNodeLocation = l.nodeLocation
                // onPageFinished sees this and restores by node location once the spine has
                // loaded.
                needsRestoreLocation = l
            }
        }

        currentNavPoint = null

        // startPaging shows the page itself once the current spine is indexed, either from a
        // cached index or as pagination progresses.
        if (repaging) {
            startPaging()
        } else {
            viewPageOnWaitingLocation()
        }
    }

    /**
     * The loading spinner stays visible while the scroll spinner is still animating.
     */
    private fun showWebView() {
        webView.asView().visibility = View.VISIBLE
        if (!readerLayout.isScrollSpinnerAnimating) {
            readerLayout.hideLoadingSpinner()
        }
    }

    private fun hideWebView() {
        webView.asView().visibility = View.INVISIBLE
        // While a scroll spinner animation runs, the loading spinner appears only when the reader
        // is waiting for pagination and showsLoadingSpinnerWhenPaging allows it.
        if (readerLayout.isScrollSpinnerAnimating && (!isWaitingForPagination || !showsLoadingSpinnerWhenPaging)) {
            return
        }
        readerLayout.showLoadingSpinner()
    }

    //endregion

    //region update rendering context

    override fun createRenderingContextBuilder(renderingContext: EpubRenderingContext?): EpubRenderingContext.Builder {
        // A builder copied from the existing context keeps every setting that the update does not
        // touch.
        return if (renderingContext != null) {
            EpubRenderingContext.Builder(renderingContext)
        } else {
            EpubRenderingContext.Builder()
        }
    }

    override fun updateRenderingContext(update: (EpubRenderingContext.Builder) -> Unit) {
        // Any preview is reverted first, so the update is not layered on top of preview values.
        cancelPreview()
        super.updateRenderingContext(update)
    }

    //endregion

    //region go to location executor

    fun goToAnchor(spineIndex: Int, anchor: String?, completion: ((Boolean) -> Unit)?) {
        viewPageBySpineIndexAndAnchor(spineIndex, anchor, completion)
    }

    /**
     * External links and links that resolve to no spine report false without moving.
     */
    fun goToLink(link: EpubLink, completion: ((Boolean) -> Unit)?) {
        val spine = getSpineFrom(link)
        if (spine != null) goToAnchor(spine.index, link.anchor, completion)
        else completion?.invoke(false)
    }

    fun goToLocation(location: String, completion: ((Boolean) -> Unit)?) {
        // A string that EpubLocation.fromString cannot parse reports false.
        val l = EpubLocation.fromString(location)
        if (l != null) viewPageByLocation(l, completion)
        else completion?.invoke(false)
    }

    /**
     * Looks up footnote content only for targets in the current spine or a later one; limit is
     * passed to the footnote manager. Otherwise it returns null.
     */
    fun getFootnote(link: EpubLink, limit: Int): EpubFootnote? {
        val spineIndex = requireNotNull(currentSpine).index
        val spine = getSpineFrom(link)
        return if (spine != null && spineIndex <= spine.index) {
            footnoteManager.getFootnote(spine.index, link.anchor, link.title, limit)
        } else null
    }

    /**
     * External links go to an intent through IntentHelper, and the completion receives that call's
     * result.
     */
    fun handleLink(link: EpubLink, completion: (Boolean) -> Unit) {
        if (!link.isInternal) {
            completion(IntentHelper.openUri(link.uri, listener.context))
            return
        }

        val spineIndex = requireNotNull(currentSpine).index
        val spine = getSpineFrom(link)
        if (spine == null) {
            completion(false)
            return
        }

        // Footnote links to the current or a later spine open a popover when the footnote manager
        // finds content for them. In every other internal case the reader navigates to the anchor
        // and records history.
        if (isFootnotePopupEnabled && link.isFootnote && spineIndex <= spine.index) {
            val footnote = footnoteManager.getFootnote(spine.index, link.anchor, link.title)
            if (footnote != null) {
                footnote.anchorRects = link.anchorRects
                goToFootnote(footnote, completion)
                return
            }
            goToFootnote(spine.index, link.anchor, completion)
            return
        }
        goToFootnote(spine.index, link.anchor, completion)
    }

    //endregion

    //region gesture handlers

    override fun scrollUp() {
        // In scroll mode this starts the auto scroller with a negative relative offset; scrollDown
        // uses a positive one. Page mode ignores both calls.
        if (requireNotNull(renderingContext).isScrollMode) {
            autoScroller.scrollToRelativeOffset(-10.0f)
        }
    }

    override fun scrollDown() {
        if (requireNotNull(renderingContext).isScrollMode) {
            autoScroller.scrollToRelativeOffset(10.0f)
        }
    }

    /**
     * Returns whether a popover was actually dismissed, so callers can treat the event as handled.
     */
    override fun dismissPopoverIfVisible(animated: Boolean): Boolean {
        if (footnotePopoverView?.isPopoverVisible == true) {
            footnotePopoverView?.dismissPopover(animated)
            return true
        }
        return false
    }

    //endregion

    //region page index compute & read from file

    private fun clearPageIndex() {
        pageIndex.clear()
        navPointIndex.clear()
    }

    /**
     * The file names come from the rendering context and the web view's versionCode, so a
     * different layout or web view version misses the cache. Both files must exist and load; if
     * either fails, both lists are reset to empty and the result is false.
     */
    private fun readPageIndexFile(renderingContext: EpubRenderingContext): Boolean {
        val versionCode = webView.versionCode
        val dataSource = requireNotNull(dataSource)
        val parentPath = dataSource.dataPath
        val pageIndexFile = File(parentPath, renderingContext.createPageIndexFileName(versionCode))
        if (!pageIndexFile.exists()) {
            return false
        }
        val navPointIndexFile = File(parentPath,
            renderingContext.createNavPointIndexFileName(versionCode))
        if (!navPointIndexFile.exists()) {
            return false
        }
        val tmpPageIndex = loadObject<List<Int>>(pageIndexFile)?.
            toMutableList()
        val tmpNavPointIndex = loadObject<List<Int>>(navPointIndexFile)?.
            toMutableList()
        if (tmpPageIndex != null && tmpNavPointIndex != null) {
            // The loaded lists replace the field objects. startPaging builds the paginator after
            // this call, so the paginator receives these lists.
            pageIndex = tmpPageIndex
            navPointIndex = tmpNavPointIndex
            return true
        } else {
            pageIndex = mutableListOf()
            navPointIndex = mutableListOf()
            return false
        }
    }

    /**
     * stopPaging may call this with a partial index. startPaging accepts a cached index only when
     * it covers every spine, so a partial file is never used as a finished result.
     */
    private fun writePageIndexFile(renderingContext: EpubRenderingContext) {
        val versionCode = webView.versionCode
        val dataSource = requireNotNull(dataSource)
        val parentPath = dataSource.dataPath

        val pageIndexFile = File(parentPath, renderingContext.createPageIndexFileName(versionCode))
        saveToFile(pageIndex, pageIndexFile)

        val navPointIndexFile = File(parentPath,
            renderingContext.createNavPointIndexFileName(versionCode))
        saveToFile(navPointIndex, navPointIndexFile)
    }

    //endregion

    //region paging job executor

    private fun stopPaging() {
        // The paginator's rendering context is captured before the paginator is cleared, because
        // the partial index is saved under that context's file names.
        paginator?.run {
            stop()
            val renderingContext = this.renderingContext

            removePagingWebView()
            paginator = null

            if (!isPaginationDone) {
                // write now if not completed
                writePageIndexFile(renderingContext!!)
            }
        }
    }

    private fun startPaging() {
        // A job that is still running when a new one starts is reported as aborted first.
        if (!isPaginationDone) listener.onPaginationAbort()

        // Bumping the index makes onPageFinished drop loads from the previous run. History and TOC
        // caches are cleared because their page numbers are about to change.
        validPaginationIndex++
        tocItemsCache = null
        historyStack.clear()
        clearPageIndex()

        // From here, currentPage reports UNKNOWN_PAGE and the gesture listeners suppress pans and
        // taps until the current spine is indexed.
        isWaitingForPagination = true
        isPaginationDone = false
        listener.onPaginationStart()

        val dataSource = requireNotNull(dataSource)
        val renderingContext = requireNotNull(renderingContext)
        // Pagination runs on a copy of the context marked isForPagination, and the cache files are
        // named from that copy.
        val pagingRenderingContext = EpubRenderingContext.Builder(renderingContext).run {
            isForPagination = true
            build()
        }

        // if page index file exists, do not start paging
        if (isPagingCacheEnabled && readPageIndexFile(pagingRenderingContext) &&
            pageIndex.size == dataSource.numSpines) {
            isPaginationDone = true
            listener.onPaginationComplete(pageCount)
            viewPageOnWaitingLocation()
            return
        }

        // pageIndex can already cover the current spine here when the cache file held a partial
        // index, so the page is shown without waiting.
        if (pageIndex.size > requireNotNull(currentSpine).index) {
            viewPageOnWaitingLocation()
        }

        // Supplies the hidden web view used for measuring. Any previous one is removed first, so
        // at most one tagged pagination view sits in the wrapper.
        val paginationWebViewProvider = EpubPaginator.PaginationWebViewProvider { renderingContext ->
            val container = listener.wrapperView
            val contentsSize = requireNotNull(renderingContext).contentsSize
            val webView = EpubWebViewWrapper(EpubWebViewFactory.createWebView(container.context,
                renderingContext), dataSource)

            removePagingWebView()
            webView.asView().let {
                it.tag = PAGINATION_WEB_VIEW_TAG
                it.visibility = View.INVISIBLE

                container.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                // The view is laid out explicitly at the contents size, so it has real dimensions
                // without waiting for a layout pass.
                it.layout(
                    0, 0, contentsSize.width.roundToInt(),
                    contentsSize.height.roundToInt())
            }

            webView
        }

        val paginationEventListener = object : EpubPaginator.Listener {

            // Progress is the share of spines indexed so far. For example, 3 of 12 spines gives
            // 0.25.
            override fun onProgressPagination(lastSpine: EpubSpine) {
                // approximate progress by the number of paginated spines
                val approximateSpineIndex = pageIndex.size
                val approximateProgress = approximateSpineIndex.toDouble() / dataSource.numSpines
                listener.onPaginationProgressChange(approximateProgress, currentPage, pageCount)

                if (isWaitingForPagination) {
                    // Once the current spine is indexed, the waiting location is shown. If
                    // pagination has already moved past the current spine, waiting simply ends.
                    if (lastSpine === currentSpine) viewPageOnWaitingLocation()
                    else if (lastSpine.index > requireNotNull(currentSpine).index) isWaitingForPagination = false
                }
            }

            override fun onCompletePagination() {
                isPaginationDone = true
                listener.onPaginationComplete(pageCount)

                // If the reader is still waiting after every spine is done, it jumps to the last
                // page.
                if (isWaitingForPagination) {
                    isWaitingForPagination = false
                    viewPage(pageCount - 1) {}
                }

                // The finished index is saved, the hidden web view is removed and the paginator is
                // released.
                writePageIndexFile(requireNotNull(paginator).renderingContext)
                removePagingWebView()
                paginator = null
            }
        }

        // The paginator receives the same list objects held in pageIndex and navPointIndex;
        // onProgressPagination reads pageIndex.size from them as its measure of progress.
        EpubPaginator(dataSource, pagingRenderingContext, paginationWebViewProvider,
            pageIndex, navPointIndex, paginationEventListener).also {
                paginator = it
        }.start()
    }

    private fun removePagingWebView() {
        val container = listener.wrapperView
        // removeViewInLayout detaches the view without requesting a new layout; the detached web
        // view is then destroyed.
        container.findViewWithTag<EpubWebView>(PAGINATION_WEB_VIEW_TAG)?.let {
            container.removeViewInLayout(it)
            it.destroy()
        }
    }

    //endregion

    //region view page navigation

    private var needsRestoreLocation: EpubLocation? = null

    /**
     * Walks back from the current spine to the nearest spine that has nav points. Within that
     * spine it picks the last nav point that starts at or before the current page offset; for
     * example, with starts 0, 4 and 9, offset 6 selects the second. If even the first nav point
     * starts later, the last nav point of an earlier spine is used.
     */
    private fun findCurrentNavPoint() {
        if (currentSpine == null) return

        val dataSource = requireNotNull(dataSource)

        var spineIndex = currentSpine!!.index
        while (spineIndex > 0 && dataSource.getSpine(spineIndex).navPointCount <= 0) {
            spineIndex--;
        }
        val spine = dataSource.getSpine(spineIndex)
        if (spine.navPointCount <= 0) {
            return
        }

        val pageCount = currentPageOffset
        var prevNavPoint: EpubNavPoint? = null
        for (i in 0 until spine.navPointCount) {
            val navPoint = spine.getNavPoint(i)
            // go next while the page index is missing or the nav-point starts at or before the page offset
            if (navPoint.index >= navPointIndex.size ||
                navPointIndex[this.getIndexOfNavPointIndex(navPoint)] <= pageCount) {
                prevNavPoint = navPoint
                continue
            }
            if (prevNavPoint == null) {
                // first nav-point index is greater than the page offset.
                // use the last nav-point of the previous spine, if it is exist.
                spineIndex -= 1
                while (spineIndex >= 0) {
                    val prevSpine = dataSource.getSpine(spineIndex)
                    if (prevSpine.navPointCount > 0) {
                        prevNavPoint = prevSpine.getNavPoint(prevSpine.navPointCount - 1)
                        break
                    }
                    spineIndex -= 1
                }
            }
            break
        }
        currentNavPoint = prevNavPoint
    }

    /**
     * Flattens a nav point into its position in navPointIndex. Example: spine 0 has 2 nav points,
     * spine 1 is blacklisted, and spine 2 has 3; the second nav point of spine 2 maps to 2 + 1 =
     * 3. If the nav point is not found in its spine, the spine's base index is returned.
     */
    private fun getIndexOfNavPointIndex(navPoint: EpubNavPoint): Int {
        val dataSource = requireNotNull(dataSource)

        var index = 0
        for (i in 0 until navPoint.spineIndex) {
            val spine = dataSource.getSpine(i)
            if (!dataSource.isBlacklistedSpine(spine)) {
                index += dataSource.getSpine(i).navPointCount
            }
        }
        val spine = dataSource.getSpine(navPoint.spineIndex)
        for (i in 0 until spine.navPointCount) {
            if (spine.getNavPoint(i).index == navPoint.index) {
                return index + i
            }
        }
        return index
    }

    /**
     * Global page is the pages before the spine plus the nav point's offset within it. The page is
     * UNKNOWN_PAGE until both indexes cover the nav point.
     */
    private fun getPageOfNavPoint(navPoint: EpubNavPoint): Int {
        return if (navPoint.index >= navPointIndex.size || navPoint.spineIndex >= pageIndex.size) {
            UNKNOWN_PAGE
        } else {
            var spinePageOffset = if (navPoint.spineIndex > 0) pageIndex[navPoint.spineIndex - 1] else 0
            spinePageOffset + navPointIndex[getIndexOfNavPointIndex(navPoint)]
        }
    }

    private fun createTocItem(navPoint: EpubNavPoint): EpubNavPoint.TocItem {
        return navPoint.toTocItem(getPageOfNavPoint(navPoint))
    }

    /**
     * get toc item list
     * getTocItems caches information
     * if call getTocItems when paging complete, it returns valid page indexed toc item list, otherwise, -1 value.
     */
    val tocItems: List<EpubNavPoint.TocItem>
        get() {
            val items = dataSource?.navPoints ?: listOf()
            if (tocItemsCache != null) {
                for (i in items.indices.reversed()) {
                    if (tocItemsCache!![i].page == UNKNOWN_PAGE)
                        tocItemsCache!![i] = createTocItem(items[i])
                }
            } else if (items.isNotEmpty()) {
                tocItemsCache = items.map { createTocItem(it) }.toMutableList()
            }

            return tocItemsCache ?: listOf()
        }

    //endregion

    //region rendering context preview

    private fun invalidateStyle() {
        // Pushes the current context into the existing web view, restyles its content, then runs
        // the layout pass.
        webView.setRenderingContext(renderingContext!!)
        webView.invalidateStyle()
        loadLayout()
    }

    /**
     * The original context is saved only on the first preview, so several previews stack and
     * cancelPreview returns to the state before any of them. The result is always true.
     */
    fun preview(update: (EpubRenderingContext.Builder) -> Unit): Boolean {
        if (savedRenderingContext == null) {
            savedRenderingContext = renderingContext
        }

        val builder = renderingContext?.let(EpubRenderingContext::Builder)
            ?: EpubRenderingContext.Builder()

        update(builder)

        updateRenderingContext(builder.build()) {
            invalidateStyle()
        }

        return true
    }

    /**
     * Returns false when no preview is active. Otherwise it restores the saved context, restyles
     * the view and notifies the listener.
     */
    fun cancelPreview(): Boolean {
        savedRenderingContext?.let {
            updateRenderingContext(it) {
                savedRenderingContext = null
                invalidateStyle()
                listener.onCancelPreview()
            }
            return true
        }
        return false
    }

    //endregion

    //region web view management

    private fun commitRenderToWebView(completion: ((Boolean) -> Unit)?) {
        val spineIndex = requireNotNull(currentSpine).index
        val callbackKey = if (completion != null) {
            UUID.randomUUID().toString().also {
                commitRenderCallbacks[it] = completion
            }
        } else {
            ""
        }

        val script = """
      requestIdleCallback(function() {
        inApp.onWebViewIdle(${spineIndex}, '${callbackKey}');
      }, { timeout: 200 });
      """
        webView.evaluateJavascript(script, null)
    }

    /**
     * Returns the previous spine after moving to spineIndex, and resets the position when the
     * spine changes. If the target spine is not indexed yet, it returns null and leaves
     * currentSpine unchanged.
     */
    private fun viewPageBySpineIndex(spineIndex: Int): EpubSpine? {
        if (spineIndex >= pageIndex.size) {
            return null
        }
        val previousSpine = requireNotNull(currentSpine)
        currentSpine = requireNotNull(dataSource).getSpine(spineIndex)
        if (spineIndex != previousSpine.index) {
            currentPosition = 0.0f
        }
        return previousSpine
    }

    /**
     * Finds the first spine whose cumulative end exceeds the page. With pageIndex [5, 12, 20] and
     * page 9, that is spine 1 with pageBefore 5, giving offset 4 and position 4/7 ≈ 0.571, which
     * currentPageOffset rounds back to 4.
     */
    override fun viewPage(page: Int, completion: (Boolean) -> Unit) {
        if (page < 0 || page >= pageCount) {
            completion?.invoke(false)
            return
        }

        val dataSource = requireNotNull(dataSource)
        val previousSpine = currentSpine

        var pageBefore = 0
        for (i in pageIndex.indices) {
            val pi = pageIndex[i]
            if (pi > page) {
                currentSpine = dataSource.getSpine(i)
                break
            }
            pageBefore = pi
        }

        currentPosition = (page - pageBefore)
            .toFloat() / pageCountOfSpine(currentSpine!!)
        findCurrentNavPoint()

        // A spine change needs a full load; otherwise the web view only scrolls to the page
        // offset.
        if (previousSpine != currentSpine) {
            viewRequest(ViewRequest.GoToSpine(currentSpine!!), completion)
        } else {
            viewRequest(ViewRequest.GoToPageOffset(currentPageOffset), completion)
        }
    }

    private fun viewPageByLocation(location: EpubLocation, completion: ((Boolean) -> Unit)?) {
        currentNodeLocation = location.nodeLocation;
        viewPageBySpineIndexAndPosition(location.spineIndex, location.position, completion)
    }

    /**
     * Same flow as viewPageBySpineIndexAndAnchor, but it applies a fractional position instead of
     * resolving an anchor.
     */
    private fun viewPageBySpineIndexAndPosition(spineIndex: Int, position: Float,
                                                completion: ((Boolean) -> Unit)?) {
        val dataSource = requireNotNull(dataSource)
        val previousSpine = viewPageBySpineIndex(spineIndex)

        if (currentSpine == null && previousSpine == null && spineIndex < dataSource.numSpines) {
            currentSpine = dataSource.getSpine(spineIndex)
            currentPosition = position
            viewRequest(ViewRequest.GoToSpine(currentSpine!!), completion)
            return
        }

        currentPosition = position
        findCurrentNavPoint()
        if (previousSpine != currentSpine) {
            viewRequest(ViewRequest.GoToSpine(currentSpine!!), completion)
        } else {
            viewRequest(ViewRequest.GoToPageOffset(currentPageOffset), completion)
        }
    }

    /**
     * For another spine, the anchor lookup is chained after the spine finishes initialising;
     * within the current spine, it runs immediately.
     */
    internal fun viewPageBySpineIndexAndAnchor(spineIndex: Int, anchor: String?,
                                               completion: ((Boolean) -> Unit)?) {
        val dataSource = requireNotNull(dataSource)
        val previousSpine = viewPageBySpineIndex(spineIndex)

        if (currentSpine == null && previousSpine == null && spineIndex < dataSource.numSpines) {
            currentSpine = dataSource.getSpine(spineIndex)
            viewRequest(
                ViewRequest.GoToSpine(currentSpine!!, ViewRequest.GoToAnchor(anchor, 0)),
                completion)
            return
        }

        if (previousSpine != currentSpine) {
            viewRequest(
                ViewRequest.GoToSpine(currentSpine!!, ViewRequest.GoToAnchor(anchor, 0)),
                completion)
        } else {
            viewRequest(
                ViewRequest.GoToAnchor(anchor, currentPageOffset), completion)
        }
    }

    /**
     * The serialized range is resolved to an offset by the page script, in the same way as an
     * anchor.
     */
    private fun viewPageBySpineIndexAndRange(spineIndex: Int, range: String,
                                             completion: ((Boolean) -> Unit)?) {
        val dataSource = requireNotNull(dataSource)
        val previousSpine = viewPageBySpineIndex(spineIndex)

        if (currentSpine == null && previousSpine == null && spineIndex < dataSource.numSpines) {
            currentSpine = dataSource.getSpine(spineIndex)
            viewRequest(
                ViewRequest.GoToSpine(currentSpine!!, ViewRequest.GoToRange(range, 0)),
                completion)
            return
        }

        if (previousSpine != currentSpine) {
            viewRequest(
                ViewRequest.GoToSpine(currentSpine!!, ViewRequest.GoToRange(range, 0)),
                completion)
        } else {
            viewRequest(
                ViewRequest.GoToRange(range, currentPageOffset),
                completion)
        }
    }

    /**
     * Turns a page offset into a fraction: offset 3 of 7 pages gives about 0.4286. The current
     * spine must be indexed; otherwise the result is false.
     */
    private fun viewPageOffset(pageOffset: Int, completion: ((Boolean) -> Unit)?) {
        if ((currentSpine == null || pageIndex.size <= currentSpine!!.index)) {
            completion?.invoke(false)
            return
        }

        currentPosition = pageOffset.toFloat() / pageCountOfSpine(currentSpine!!)
        findCurrentNavPoint()
        viewRequest(ViewRequest.GoToPageOffset(currentPageOffset), completion)
    }

    /**
     * The position change happens inside the animation callback. At offset 0 the reader moves to
     * the last page of the previous readable spine: with 4 pages that is position 0.75, which maps
     * to offset 3.
     */
    override fun viewPrevPage(completion: (Boolean) -> Unit) {
        if (currentPage <= 0) {
            completion?.invoke(false)
            return
        }

        readerLayout.animateToPrevPage({
            if (currentPageOffset == 0) {
                currentSpine = prevReadableSpine()
                val pageCount = pageCountOfSpine(currentSpine!!)
                currentPosition = (pageCount - 1).toFloat() / pageCount
                findCurrentNavPoint()
                viewRequest(ViewRequest.GoToSpine(currentSpine!!), completion)
            } else {
                currentPosition -= 1.0f / pageCountOfSpine(currentSpine!!)
                findCurrentNavPoint()
                viewRequest(ViewRequest.GoToPageOffset(currentPageOffset), completion)
            }
        }, pageEffect)
    }

    /**
     * At the global last page the host receives onReach instead of a page turn.
     */
    override fun viewNextPage(completion: (Boolean) -> Unit) {
        if (currentPage == UNKNOWN_PAGE) {
            completion?.invoke(false)
            return
        }

        if (currentPage + 1 == pageCount) {
            // Send signal to host that they've reached to final page
            listener.onReach()
            completion?.invoke(false)
            return
        }

        readerLayout.animateToNextPage({
            // From the spine's last page the reader moves to the start of the next readable spine;
            // otherwise it advances by one page's share of the position.
            if (currentPageOffset == pageCountOfSpine(currentSpine!!) - 1) {
                currentSpine = nextReadableSpine()

                currentPosition = 0.0f
                findCurrentNavPoint()
                viewRequest(ViewRequest.GoToSpine(currentSpine!!), completion)
            } else {
                currentPosition += 1.0f / pageCountOfSpine(currentSpine!!)
                findCurrentNavPoint()
                viewRequest(ViewRequest.GoToPageOffset(currentPageOffset), completion)
            }
        }, pageEffect)
    }

    /**
     * Targets the last page of the previous readable spine: its cumulative end minus one.
     */
    fun viewPrevSpine(completion: (Boolean) -> Unit) {
        val spine = prevReadableSpine()
        if (spine != null) {
            viewPage(pageIndex[spine.index] - 1, completion)
        } else {
            completion?.invoke(false)
        }
    }

    /**
     * Targets the first page of the next readable spine, which equals the cumulative end of the
     * spine before it.
     */
    fun viewNextSpine(completion: (Boolean) -> Unit) {
        val spine = nextReadableSpine()
        if (spine != null) {
            viewPage(pageIndex[spine.index - 1], completion)
        } else {
            completion?.invoke(false)
        }
    }

    /**
     * GoToSpine loads a spine and can carry a follow-up request, which runs after the web view
     * initialises. The other requests act inside the spine that is already loaded.
     */
    sealed class ViewRequest {
        data class GoToPageOffset(val pageOffset: Int): ViewRequest()
        data class GoToAnchor(val anchor: String?, val pageOffset: Int): ViewRequest()
        data class GoToScrollOffset(
            val scrollOffset: Int, val adjustTopGuide: Boolean = true, val animated: Boolean = true
        ): ViewRequest()
        data class GoToRange(val range: String, val pageOffset: Int): ViewRequest()
        data class GoToSpine(
            val spine: EpubSpine, val beforeNextRequest: ViewRequest? = null
        ) : ViewRequest()
    }

    /**
     * Resolves the saved DOM node to an offset. In scroll mode it scrolls there and falls back to
     * the saved position when the node is not found; page mode hands the result to
     * restoreLocationAtOffset.
     */
    private fun restoreTopNodeLocation() {
        val renderingContext = requireNotNull(renderingContext)

        needsRestoreLocation?.let {
            val dataSource = requireNotNull(dataSource)
            currentSpine = dataSource.getSpine(it.spineIndex)
            if (renderingContext.isScrollMode) {
                webView.getOffsetFromNodeLocation(it.nodeLocation) { offset ->
                    runOnUiThread {
                        needsRestoreLocation = null
                        if (offset >= 0) {
                            viewRequest(ViewRequest.GoToScrollOffset(offset), null)
                        } else {
                            currentPosition = it.position
                            viewPageOffset(currentPageOffset, null)
                        }
                    }
                }
            } else {
                webView.getOffsetFromNodeLocation(it.nodeLocation) { offset ->
                    runOnUiThread { restoreLocationAtOffset(it, offset) }
                }
            }
        }
    }

    /**
     * A negative offset means the node was not found, and the saved position is used instead. In
     * double page mode an odd offset moves to the left page of its spread: offset 5 becomes 4,
     * giving 4/10 = 0.4 for a 10-page spine.
     */
    fun restoreLocationAtOffset(location: EpubLocation, offset: Int) {
        val renderingContext = requireNotNull(renderingContext)
        val progress = if (offset >= 0) {
            (if (renderingContext.isDoublePageMode && offset % 2 != 0) {
                Math.max(offset - 1, 0)
            } else offset) / pageCountOfSpine(requireNotNull(currentSpine)).toFloat()
        } else {
            location.position
        }
        currentPosition = progress
        needsRestoreLocation = null
        viewPageOffset(currentPageOffset, null)
    }

    /**
     * Snaps the position to a page boundary: position 0.43 in a 7-page spine becomes offset 3, so
     * position 3/7. onReady fires once the spine load has been requested, since a GoToSpine
     * without a follow-up completes straight after loadSpine.
     */
    private fun viewPageOnWaitingLocation() {
        isWaitingForPagination = false

        currentPosition = currentPageOffset.toFloat() / pageCountOfSpine(requireNotNull(currentSpine))
        findCurrentNavPoint()
        viewRequest(ViewRequest.GoToSpine(currentSpine!!)) {
            listener.onReady(currentPage, pageCount, readingProgress)
        }
    }

    private fun viewRequest(request: ViewRequest, completion: ((Boolean) -> Unit)?) {
        val renderingContext = requireNotNull(renderingContext)

        when (request) {
            is ViewRequest.GoToSpine -> {
                // Stamps this load with the current pagination run, so onPageFinished accepts it.
                workingPaginationIndex = validPaginationIndex

                webView.stopLoading()
                // The web view stays hidden until onWebViewIdle reports that the new spine has
                // rendered.
                hideWebView()

                currentNodeLocation = EpubNodeLocation.NULL

                webView.loadSpine(request.spine.index)

                if (request.beforeNextRequest == null) {
                    completion?.invoke(true)
                } else {
                    webView.addInitializeCallback {
                        viewRequest(request.beforeNextRequest, completion)
                    }
                }
            }
            is ViewRequest.GoToPageOffset -> {
                webView.scrollToPageOffset(request.pageOffset)
                commitRenderToWebView(completion)
            }
            is ViewRequest.GoToScrollOffset -> {
                var offset = request.scrollOffset
                // Places the target a quarter of the layout height below the top edge: with a
                // height of 1600 px, offset 800 scrolls to 400.
                if (request.adjustTopGuide) {
                    offset -= readerLayout.height / 4
                }
                webView.scrollToYOffset(offset, request.animated)
                commitRenderToWebView(completion)
            }
            is ViewRequest.GoToAnchor -> {
                // The page script answers asynchronously. A negative offset means the anchor was
                // not found; otherwise the value is a scroll position in scroll mode and a page
                // offset in page mode.
                webView.getOffsetFromAnchor(request.anchor) { offset ->
                    runOnUiThread {
                        if (offset >= 0) {
                            if (renderingContext.isScrollMode) {
                                viewRequest(ViewRequest.GoToScrollOffset(offset), completion)
                            } else {
                                viewPageOffset(offset, completion)
                            }
                        } else {
                            completion?.invoke(false)
                        }
                    }
                }
            }
            is ViewRequest.GoToRange -> {
                webView.getOffsetFromSerializedRange(request.range) { offset ->
                    runOnUiThread {
                        if (offset >= 0) {
                            if (renderingContext.isScrollMode) {
                                viewRequest(ViewRequest.GoToScrollOffset(offset), completion)
                            } else {
                                viewPageOffset(offset, completion)
                            }
                        } else {
                            completion?.invoke(false)
                        }
                    }
                }
            }
        }
    }

    //endregion

    // region page navigation utility

    private fun onPushSpine() {
        var spineTransitionAnimDuration: Long = SPINE_PUSH_ANIMATION_DURATION_MS
        // On devices whose model name starts with this prefix, the animation runs four times
        // longer.
        if (Build.MODEL.lowercase(Locale.ENGLISH).startsWith("huawei")) {
            spineTransitionAnimDuration *= 4
        }

        webView.asView().alpha = 0.0f
        webView.asView().animate().setDuration(spineTransitionAnimDuration * 2).alpha(1.0f)

        var pageVisibleOffset = -webView.asView().height.toFloat()
        if (readerLayout.isScrollSpinnerDirection == 2) {
            pageVisibleOffset *= -1
        }

        readerLayout.translationY = pageVisibleOffset
        readerLayout.animate().setDuration(spineTransitionAnimDuration).translationY(0.0f)
        readerLayout.stopScrollSpinnerAnimation()
        readerLayout.stopSnapshotAnimation { snapshotView, completion ->
            snapshotView.animate().translationY(-pageVisibleOffset).setDuration(
                spineTransitionAnimDuration)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    // Touches and the web view are re-enabled only after the snapshot finishes
                    // moving.
                    isWebViewTouchEventBeingIgnored = false
                    webView.asView().isEnabled = true
                    completion()
                }
        }
    }

    /**
     * Scroll pixels divided by the page height give the pages scrolled, and dividing by the
     * spine's page count gives the fraction. For example, y = 3000 with a height of 1000 and 6
     * pages gives 0.5. The nav point is recomputed only when scrolled is true.
     */
    fun updateCurrentPositionByScroll(scrollYOffset: Int, scrolled: Boolean) {
        val currentSpine = requireNotNull(this.currentSpine)
        currentPosition = scrollYOffset.toFloat() /
            requireNotNull(renderingContext).contentsSize.height.toFloat() / pageCountOfSpine(currentSpine)
        if (scrolled) {
            findCurrentNavPoint()
        }
    }

    /**
     * Difference of neighbouring cumulative ends: with pageIndex [5, 12, 20], spine 1 has 12 - 5 =
     * 7 pages.
     */
    private fun pageCountOfSpineIndex(spineIndex: Int): Int {
        if (spineIndex > 0) {
            return pageIndex[spineIndex] - pageIndex[spineIndex - 1]
        } else {
            return pageIndex[spineIndex]
        }
    }

    /**
     * An index outside the indexed range yields 0 pages, which the currentPosition setter and
     * currentPageOffset treat as the first page.
     */
    private fun pageCountOfSpine(spine: EpubSpine): Int {
        return if (spine.index < 0 || spine.index >= pageIndex.size) {
            0
        } else pageCountOfSpineIndex(spine.index)
    }

    /**
     * Skips blacklisted spines and returns null once the last spine is reached.
     */
    private fun nextReadableSpine(): EpubSpine? {
        val dataSource = requireNotNull(dataSource)
        val currentSpine = requireNotNull(currentSpine)
        val lastIndex = dataSource.numSpines - 1
        var spine: EpubSpine = dataSource.getSpine(currentSpine.index)
        while (true) {
            if (spine.index == lastIndex) {
                return null
            }
            spine = dataSource.getSpine(spine.index + 1)
            if (dataSource.isBlacklistedSpine(spine)) {
                continue
            }
            return spine
        }
    }

    /**
     * Mirrors nextReadableSpine, walking toward index 0.
     */
    private fun prevReadableSpine(): EpubSpine? {
        val dataSource = requireNotNull(dataSource)
        val currentSpine = requireNotNull(currentSpine)
        var spine = dataSource.getSpine(currentSpine.index)
        while (true) {
            if (spine.index == 0) {
                return null
            }
            spine = dataSource.getSpine(spine.index - 1)
            if (dataSource.isBlacklistedSpine(spine)) {
                continue
            }
            return spine
        }
    }

    /**
     * The file part is everything before the last '#'. If that part matches no spine but the link
     * has an anchor, the current spine is assumed to be the target.
     */
    private fun getSpineFrom(link: EpubLink): EpubSpine? {
        val dataSource = requireNotNull(dataSource)

        if (!link.isInternal) {
            return null
        }

        val anchor = link.anchor
        val target = if (link.href.lastIndexOf('#') != -1) {
            link.href.substring(0, link.href.lastIndexOf('#'))
        } else {
            link.href
        }

        val spineIndex = requireNotNull(currentSpine).index

        var spine = dataSource.getSpineFromFilePath(target)
        if (spine == null && anchor != null) {
            spine = dataSource.getSpine(spineIndex)
        }

        return spine
    }

    /**
     * A successful jump pushes the starting page onto history, so the reader can return to it.
     * Without an anchor, the reader goes to the start of the spine.
     */
    private fun goToFootnote(spineIndex: Int, anchor: String?,
                             completion: (Boolean) -> Unit) {
        val startPage = currentPage
        if (anchor != null) {
            viewPageBySpineIndexAndAnchor(spineIndex, anchor) { succeed ->
                if (succeed) {
                    pushHistory(startPage, null)
                }
                completion(succeed)
            }
        } else {
            viewPageBySpineIndexAndPosition(spineIndex, 0.0f) { succeed ->
                if (succeed) {
                    pushHistory(startPage, null)
                }
                completion(succeed)
            }
        }
    }

    /**
     * The popover is shown on the next layout pass. If it has already been attached to the layout
     * by then, the completion receives false.
     */
    private fun goToFootnote(footnote: EpubFootnote, completion: (Boolean) -> Unit) {
        val context = listener.context

        val padding = if (context.isTablet()) {
            15
        } else {
            if (context.isLandscape()) {
                32
            } else {
                16
            }
        }

        // hide if footnote popover is already exist
        dismissPopoverIfVisible(false)
        val renderingContext = requireNotNull(renderingContext)
        footnotePopoverView = GoToFootnotePopoverView(context, footnote, this, renderingContext)

        readerLayout.post {
            if (footnotePopoverView?.parent == readerLayout) {
                completion(false)
                return@post
            }

            val webViewView = webView.asView()
            // Anchor rects come in dp relative to the page content. They are converted to pixels,
            // corrected for the web view's scroll, moved into layout coordinates, then enlarged: a
            // 20×10 px rect becomes 100×30 because of inset(-2w, -h).
            val anchorRects = footnote.anchorRects.map { rect ->
                Rect(
                    dpToPixel(rect.left).roundToInt() - webViewView.scrollX,
                    dpToPixel(rect.top).roundToInt() - webViewView.scrollY,
                    dpToPixel(rect.right).roundToInt() - webViewView.scrollX,
                    dpToPixel(rect.bottom).roundToInt() - webViewView.scrollY)
            }.map {
                it.apply {
                    offset(
                        webViewView.left,
                        webViewView.top
                    )
                    inset(-width() * 2, -height())
                }
            }

            footnotePopoverView?.showPopoverFromRectInViewGroup(readerLayout, anchorRects,
                padding, true)
            completion(true)
        }
    }

    //endregion

    //region custom gesture detector listeners

    private inner class EpubReaderGestureDetectorListener : ReaderGestureDetectorListener() {
        private var panStarted = false
        private var panStartEvent: MotionEvent? = null

        override fun onTouchEvent(e: MotionEvent) {
            super.onTouchEvent(e)

            // A lift or cancel closes any open pan.
            if ((e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) && panStarted) {
                listener.onPanReceive(panStartEvent ?: e, e, "end")
                panStarted = false
                panStartEvent?.recycle()
                panStartEvent = null
            }
        }

        override fun onDown(e: MotionEvent): Boolean {
            panStarted = false
            panStartEvent?.recycle()
            panStartEvent = null
            return super.onDown(e)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Pans are not reported while waiting for pagination.
            if (!isWaitingForPagination) {
                if (!panStarted) {
                    val e = e1 ?: e2
                    panStartEvent?.recycle()
                    panStartEvent = MotionEvent.obtain(e)
                    listener.onPanReceive(e, e2, "start")

                    panStarted = true
                }
                listener.onPanReceive(e1 ?: e2, e2, "change")
            }

            // In scroll mode false is returned, so the web view scrolls by itself.
            return !requireNotNull(renderingContext).isScrollMode &&
                super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (isWaitingForPagination) {
                return true
            }

            // A fling with no preceding scroll still produces a start before its end.
            if (!panStarted) {
                val e = e1 ?: e2
                panStartEvent?.recycle()
                panStartEvent = MotionEvent.obtain(e)
                listener.onPanReceive(e, e2, "start")
                panStarted = true
            }
            listener.onPanReceive(panStartEvent ?: e1 ?: e2, e2, "end")
            panStarted = false
            panStartEvent?.recycle()
            panStartEvent = null

            val renderingContext = requireNotNull(renderingContext)
            return !isWaitingForPagination && !renderingContext.isScrollMode
                && super.onFling(e1, e2, velocityX, velocityY)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (isWaitingForPagination) return true

            // The base class may claim the tap first, for example for a page-turn zone.
            if (super.onSingleTapUp(e)) return true

            // The event is moved into coordinates relative to the reader layout before the link
            // lookup. A hit goes to onLink, and a miss becomes a plain tap.
            e.offsetLocation(-readerLayout.left.toFloat(), -readerLayout.top.toFloat())
            webView.getLink(e) { link ->
                if (link != null) {
                    listener.onLink(link, e)
                } else {
                    listener.onTapReceive(e)
                }
            }
            return true
        }
    }

    /**
     * scale accumulates as a product of factors, for example 1.1 then 1.2 gives 1.32. The
     * accelerator is the span change of the last step in pixels.
     */
    private inner class EpubReaderScaleGestureDetectorListener : ScaleGestureDetector.OnScaleGestureListener {
        private var isIncreaseScaleDetected = false
        private var lastScale = 1.0f
        private var lastAccelerator = 0.0f

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            lastScale = 1.0f
            isIncreaseScaleDetected = false

            listener.onPinchReceive(PointF(detector.focusX, detector.focusY), lastAccelerator, lastScale, 0)
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            listener.onPinchReceive(PointF(detector.focusX, detector.focusY), lastAccelerator, lastScale, 1)
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {

            // a pinch-out marks the gesture so the web view touch handler stops passing it on
            if (!isIncreaseScaleDetected && detector.scaleFactor > 1.0f) {
                isFromScaleGesture = true
                detector.focusX
                detector.focusY
                lastAccelerator = 0f
                isIncreaseScaleDetected = true
            }

            // Each step multiplies the running scale and records the span change since the
            // previous step.
            lastScale *= detector.scaleFactor
            lastAccelerator = detector.currentSpan - detector.previousSpan

            listener.onPinchReceive(PointF(detector.focusX, detector.focusY), lastAccelerator, lastScale, 2)
            return true
        }
    }

    //endregion

    //region other classes

    inner class EpubAutoScroller {
        internal var scrollTimer: Timer? = null
        internal var scrollVelocity = 0f

        fun scrollToRelativeOffset(offset: Float) {
            scrollVelocity = offset
            this.scrollTimer?.run {
                cancel()
            }
            this.scrollTimer = Timer().apply {
                schedule(EpubAutoScrollerRelativeOffsetTask(this@EpubReaderController, this@EpubAutoScroller), 0, 10L)
            }
        }
    }

    /**
     * Methods marked with JavascriptInterface are called from the page script on a background
     * thread, so onWebViewIdle moves its work to the UI thread.
     */
    private inner class EpubJavascriptInterface {
        @JavascriptInterface
        fun onMessage(log: String) {
            Log.d(javaClass.simpleName, log)
        }

        @JavascriptInterface
        fun dipToPixel(dip: Int): Float {
            return dpToPixel(dip.toFloat())
        }

        /**
         * Called from the web view once rendering of the given spine becomes idle.
         */
        @JavascriptInterface
        fun onWebViewIdle(spineIndex: Int, uuid: String) {
            runOnUiThread {
                if (spineIndex == currentSpine!!.index) {
                    listener.onPageChange(currentPage, pageCount, readingProgress)

                    if (uuid.isNotEmpty()) {
                        commitRenderCallbacks.remove(uuid)?.invoke(true)
                    }

                    webView.getCurrentTopNodeLocation { location ->
                        currentNodeLocation = location
                    }

                    // finish the spine push animation once the new spine is rendered
                    if (readerLayout.isScrollSpinnerAnimating) {
                        onPushSpine()
                    }

                    showWebView()
                }
            }
        }
    }

    private inner class EpubReaderScrollListener : EpubWebView.OnScrollChangeListener {

        /**
         * Works only in scroll mode, and skips moves where both y and oldy are 0 or -1. The
         * position is updated only while the web view is visible, and onPageChange fires only when
         * the global page actually changes.
         */
        override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
            val renderingContext = requireNotNull(renderingContext)
            if (renderingContext.isScrollMode &&
                    (y != 0 && y != -1 || oldy != 0 && oldy != -1)) {
                val startPage = currentPage
                if (webView.asView().visibility == View.VISIBLE) {
                    updateCurrentPositionByScroll(y - webView.bodyPaddingTop, false)
                    updateScrollSpinner(y)
                }

                val endPage = currentPage
                if (endPage != startPage) {
                    listener.onPageChange(currentPage, pageCount, readingProgress)
                }
            }
        }

        /**
         * A drag that is still in progress only updates the position; a finished scroll first
         * tries a spine push. For the final spine, the end zone in dp begins at the content height
         * minus the viewport height minus 10: 5000 - 700 - 10 = 4290.
         */
        override fun onScrollStopped(x: Int, y: Int, dragging: Boolean) {
            if (webView.asView().visibility == View.VISIBLE) {
                updateCurrentPositionByScroll(y - webView.bodyPaddingTop, !dragging)
            }

            if (dragging || pushSpineIfNeeded(y)) return

            webView.getCurrentTopNodeLocation {
                currentNodeLocation = it
            }

            if (!isFinalSpine) return

            val renderingContext = requireNotNull(renderingContext)
            val scrollPosition = pixelToDp(y.toFloat())
            val maxLimit = webView.contentHeight - pixelToDp(renderingContext.contentsSize.height) -
                SCROLL_MODE_FINAL_OFFSET_PADDING
            if (scrollPosition > maxLimit) {
                if (isScrollReached) return
                isScrollReached = true
                listener.onReach()
            } else {
                isScrollReached = false
            }
        }

        override fun onScrollDragging() {
            // NO_OP
        }

        /**
         * No spinner updates happen while either spinner is already busy. The top spinner needs a
         * previous spine and the bottom one a later page. With topPadding 200, a spinner height of
         * 40 and y 50, the top offset is 150 - (80 + 40) = 30.
         */
        private fun updateScrollSpinner(scrollYOffset: Int) {

            if (readerLayout.isScrollSpinnerAnimating || readerLayout.isLoadingSpinnerVisible) {
                return
            }

            // 0: none, 1: top, 2: bottom
            var type = 0
            val scrollSpinnerHeight = readerLayout.scrollSpinnerHeight
            var offset = -scrollSpinnerHeight
            val webViewHeight = webView.asView().height
            val webViewContentHeight = dpToPixel(webView.contentHeight.toFloat()).toInt()
            val topPadding = webView.bodyPaddingTop
            val bottomPadding = webView.bodyPaddingBottom
            val bottomOffset = webViewContentHeight - webViewHeight - bottomPadding

            // show top spinner
            if (scrollYOffset < topPadding && prevReadableSpine() != null) {
                type = 1
                offset = topPadding - scrollYOffset -
                    ((topPadding - scrollSpinnerHeight) / 2 + scrollSpinnerHeight)
            }
            // show bottom spinner
            else if (scrollYOffset > bottomOffset && !isFinalPage) {
                type = 2
                offset = webViewHeight + ((bottomPadding - scrollSpinnerHeight / 2) * 0.9).toInt() -
                    (scrollYOffset - bottomOffset)
            }

            readerLayout.updateScrollSpinner(type, offset)
        }

        /**
         * push web view in scroll mode if the scroll offset reaches the threshold.
         * It will add snapshot view for spinner drawing and remove the snapshot after
         * scroll animation is completed

         * @param scrollYOffset current scroll offset
         * @return is spine changed
         */
        private fun pushSpineIfNeeded(scrollYOffset: Int): Boolean {
            if (webView.asView().visibility == View.INVISIBLE) {
                return false
            }

            val visibleHeight = webView.asView().height
            val contentHeight = dpToPixel(webView.contentHeight.toFloat())
            val topPadding = webView.bodyPaddingTop
            val bottomPadding = webView.bodyPaddingBottom
            val topThreshold = topPadding / 2

            val bottomThreshold = contentHeight - visibleHeight
            if (topThreshold + 1 <= scrollYOffset &&
                scrollYOffset < (bottomThreshold - bottomPadding * 0.1).toInt()) {
                return false
            }

            val spine = requireNotNull(currentSpine)
            val dataSource = requireNotNull(dataSource)

            val nextOrPrevSpine: EpubSpine? = if (scrollYOffset <= topThreshold) {
                prevReadableSpine()
            } else {
                nextReadableSpine()
            }

            if (nextOrPrevSpine == null || nextOrPrevSpine.index < 0 || nextOrPrevSpine.index >= dataSource.numSpines) {
                return false
            }

            // Disable the web view and ignore its touches while the snapshot animation runs
            webView.asView().isEnabled = false
            isWebViewTouchEventBeingIgnored = true
            // A bitmap of the current layout is taken before the spine changes, so the old page
            // can slide away while the new one loads.
            val parentView = readerLayout.drawToBitmap(true)!!
            var endCoord = scrollYOffset.toFloat()
            readerLayout.startScrollSpinnerAnimation()

            // Moving forward opens the next spine at its start and slides the snapshot up by the
            // remaining distance to the bottom. Moving backward opens the previous spine at
            // position 1.0, its end.
            if (nextOrPrevSpine.index > spine.index) {
                endCoord = -(bottomThreshold - scrollYOffset)
                viewPageBySpineIndexAndPosition(nextOrPrevSpine.index, 0.0f, null)
            } else {
                viewPageBySpineIndexAndPosition(nextOrPrevSpine.index, 1.0f, null)
            }

            readerLayout.startSnapshotAnimation(parentView) {
                it.translationY = 0.0f
                it.animate()
                    .setDuration(SPINE_PUSH_ANIMATION_DURATION_MS)
                    .setInterpolator(DecelerateInterpolator())
                    .translationY(endCoord)
            }

            return true
        }
    }

    //endregion
}
