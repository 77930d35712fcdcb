/*
 * Runs a comic reader that shows one page at a time. openView loads the image list into a
 * ComicBookDataSource and either queues every download at once or, lazily, only the pages near the
 * one shown. showPage replaces the page view with a new one built from the current rendering
 * context, and download callbacks redraw it only while their page is on screen. viewPage animates
 * a turn before updating currentPage, and closeView releases the source.
 */
package com.jalvinor.reader.comic.core

import android.graphics.Color
import com.jalvinor.reader.core.PageEffect
import com.jalvinor.reader.core.core.BaseReaderController
import com.jalvinor.reader.core.extension.runOnUiThread

/**
 * Shows a comic made of page images, one page at a time: the images are downloaded to a
 * hash-named cache (all at once, or lazily around the page shown) and a page whose image is not
 * there yet shows a spinner, or a refresh icon after a failed download.
 */
class ComicReaderController(listener: Listener) : BaseReaderController<
        ComicRenderingContext,
        ComicRenderingContext.Builder,
        ComicReaderController.Listener,
        ComicReaderLayout>(listener, PageEffect.DISSOLVE) {

    interface Listener : BaseListener

    override val readerLayout: ComicReaderLayout by lazy { ComicReaderLayout(listener.context, null) }

    /**
     * Set only by a successful openView and cleared by closeView; null means nothing is open.
     */
    private var dataSource: ComicBookDataSource? = null
    /**
     * The single page view in the layout; its index tells download callbacks whether the finished
     * page is the one on screen.
     */
    private var pageView: ComicPageContentView? = null
    private var isUseLazyDownloading = true
    /**
     * Pages queued on each side of the shown page; with a range of 1, showing page 5 queues pages
     * 4 to 6.
     */
    private var lazyDownloadPageRange = 1

    private var isDoubleTapZoomEnabled = false
    private var isKeepScrollOffsetEnabled = false
    private var isResetZoomOnPageChangeEnabled = false
    private var minimumZoomScale = 1f
    private var maximumZoomScale = 3f

    val path: String? get() = dataSource?.path

    override var currentPage: Int = 0
        private set

    override val pageCount: Int get() = dataSource?.pageContentCount ?: 0

    /**
     * One-based: page 0 of 4 gives 0.25, and the last page gives 1.0.
     */
    override val readingProgress: Float
        get() = if (pageCount > 0) (currentPage + 1).toFloat() / pageCount else 0f

    fun setDoubleTapZoomEnabled(value: Boolean) { isDoubleTapZoomEnabled = value }
    fun setKeepScrollOffsetEnabled(value: Boolean) { isKeepScrollOffsetEnabled = value }
    fun setResetZoomOnPageChangeEnabled(value: Boolean) { isResetZoomOnPageChangeEnabled = value }
    fun setMinimumZoomScale(value: Float) { minimumZoomScale = value }
    fun setMaximumZoomScale(value: Float) { maximumZoomScale = value }

    override fun createRenderingContextBuilder(renderingContext: ComicRenderingContext?) =
        renderingContext?.let { ComicRenderingContext.Builder(it) } ?: ComicRenderingContext.Builder()

    /** Opens the images and calls [completion] with 0, or the error code of the data source. */
    fun openView(
        images: List<Image>,
        initialPage: Int?,
        isUseTemporaryCache: Boolean,
        isUseLazyDownloading: Boolean,
        lazyDownloadPageRange: Int,
        completion: (Int) -> Unit
    ) {
        // Downloads finish on background threads, so these callbacks post to the UI thread and
        // redraw only if the page is still shown; an error redraws the page as well.
        val dataSource = ComicBookDataSource(object : ComicBookDataSource.Listener {
            override fun onDownload(index: Int) = runOnUiThread { if (index == pageView?.index) showPage(index) }
            override fun onError(index: Int) = runOnUiThread { if (index == pageView?.index) showPage(index) }
        })
        // A nonzero result returns before any field changes, so the previous book stays in place.
        val result = dataSource.loadData(images, isUseTemporaryCache)
        if (result != 0) {
            completion(result)
            return
        }
        this.dataSource = dataSource
        this.isUseLazyDownloading = isUseLazyDownloading
        this.lazyDownloadPageRange = lazyDownloadPageRange
        isOpened = true
        historyStack.clear()
        if (!isUseLazyDownloading) dataSource.enqueueAllImageDownloads()
        // A null start page means page 0; a start page of 7 in a 5-page book becomes 4.
        currentPage = (initialPage ?: 0).coerceIn(0, pageCount - 1)
        // Without a rendering context the layout is only attached, once, at index 0 beneath the
        // wrapper's other children.
        if (renderingContext != null) {
            loadLayout()
        } else if (readerLayout.parent == null) {
            listener.wrapperView.addView(readerLayout, 0)
        }
        showPage(currentPage)
        completion(0)
        listener.onPaginationComplete(pageCount)
        listener.onReady(currentPage, pageCount, readingProgress)
    }

    override fun onLoadLayout() {
        readerLayout.isReversed = renderingContext?.isReadingRightToLeft ?: false
    }

    override fun updateView(repaging: Boolean) {
        if (isOpened && repaging) {
            loadLayout()
            showPage(currentPage)
        }
    }

    /**
     * Builds a fresh view each time so that size, colours and fit policy follow the current
     * rendering context. Without a context it uses the layout's size, white paper, a black
     * foreground and a whole-page fit.
     */
    private fun showPage(page: Int) {
        val dataSource = dataSource ?: return
        val context = renderingContext
        val size = context?.contentsSize
        val view = ComicPageContentView(
            listener.context,
            size?.width?.toInt() ?: readerLayout.width,
            size?.height?.toInt() ?: readerLayout.height,
            context?.backgroundColor ?: Color.WHITE,
            if (context?.isScrollMode == true && context.isUseAspectFitWidthWhenScrollMode) FitPolicy.FIT_WIDTH else FitPolicy.FIT,
            context?.foregroundColor ?: Color.BLACK,
            object : ComicPageContentView.Listener {
                override fun isImageDownloadRequired(index: Int) = !dataSource.isRequestAlreadyCompleted(index)
                override fun onImageDownloadRequired(index: Int) = enqueueDownloads(index)
            }
        )
        // Tapping the failed view retries this page even though its request already completed.
        view.setFailedViewClickListener { enqueueDownloads(page, retry = true) }
        pageView?.let { readerLayout.removePageView(it) }
        pageView = view
        readerLayout.setPageView(view)
        view.setPageContent(page, dataSource.getPageContent(page))
        // Lazy mode queues the surrounding pages each time a page is shown, including the first.
        if (isUseLazyDownloading) enqueueDownloads(page)
    }

    private fun enqueueDownloads(page: Int, retry: Boolean = false) {
        val dataSource = dataSource ?: return
        val range = (page - lazyDownloadPageRange)..(page + lazyDownloadPageRange)
        // Reads as (retry && it == page) || not completed: finished pages in the window are
        // skipped, except the page itself on a retry.
        dataSource.enqueueImageDownloads(range.filter { retry && it == page || !dataSource.isRequestAlreadyCompleted(it) })
        if (retry) pageView?.onStartBackgroundTask()
    }

    override fun viewPrevPage(completion: (Boolean) -> Unit) = viewPage(currentPage - 1, completion)

    override fun viewNextPage(completion: (Boolean) -> Unit) = viewPage(currentPage + 1, completion)

    override fun viewPage(page: Int, completion: (Boolean) -> Unit) {
        // A closed reader or an out-of-range page reports false without animating, for example
        // viewPrevPage on page 0.
        if (!isOpened || page !in 0 until pageCount) {
            completion(false)
            return
        }
        // Handed to the layout's animation; the update to currentPage, the redraw and the listener
        // calls all wait until the layout runs it.
        val execute = {
            currentPage = page
            showPage(page)
            listener.onPageChange(page, pageCount, readingProgress)
            if (page == pageCount - 1) listener.onReach()
            completion(true)
        }
        // Going back animates as a previous-page turn; going forward, or staying on the same page,
        // animates as a next-page turn.
        if (page < currentPage) {
            readerLayout.animateToPrevPage(execute, pageEffect)
        } else {
            readerLayout.animateToNextPage(execute, pageEffect)
        }
    }

    override fun scrollUp() = viewPrevPage {}

    override fun scrollDown() = viewNextPage {}

    override fun closeView(completion: (String?) -> Unit) {
        // path is read before release because it comes from the data source; if nothing is open,
        // completion gets an empty string.
        val path = path
        dataSource?.release()
        dataSource = null
        pageView?.let { readerLayout.removePageView(it) }
        pageView = null
        isOpened = false
        completion(path ?: "")
    }

    override fun dismissPopoverIfVisible(animated: Boolean) = false
}
