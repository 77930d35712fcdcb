/*
 * Hosts the comic reader as a React Native view. Props set from JavaScript go through property
 * setters, either straight to the ComicReaderController or into its rendering-context builder via
 * updateRenderingContext. The controller is created in init with a listener that reports
 * pagination, readiness and page changes back to JavaScript as events. openView starts loading the
 * source's images and reports the outcome as an onOpen event. Page numbers are zero-based inside
 * the controller and one-based on the JavaScript side, so they are converted in both directions.
 */
package com.jalvinor.reader.comic

import com.facebook.react.uimanager.ThemedReactContext
import com.jalvinor.reader.comic.core.ComicReaderController
import com.jalvinor.reader.comic.core.ComicReaderLayout
import com.jalvinor.reader.comic.core.ComicRenderingContext
import com.jalvinor.reader.core.Change
import com.jalvinor.reader.core.RNBaseReaderView
import com.jalvinor.reader.core.core.BookDataSource
import com.jalvinor.reader.core.extension.receive
import com.jalvinor.reader.core.extension.writableMapOf

class RNComicReaderView(
    private val reactContext: ThemedReactContext
) : RNBaseReaderView<
        ComicRenderingContext,
        ComicRenderingContext.Builder,
        ComicReaderController,
        ComicReaderController.Listener,
        ComicReaderLayout,
        RNSource>(reactContext) {
    /**
     * Applied through the rendering-context builder rather than directly on the controller; the
     * Change is built before field is overwritten, so it carries both the incoming and the
     * previous value.
     */
    var contentsGap: Float = 0f
        set(value) {
            onContentsGapChange(Change(value, field))
            field = value
        }

    /**
     * Zoom and scroll toggles, like the zoom limits below, are forwarded to the controller before
     * the backing field is stored.
     */
    var isDoubleTapZoomEnabled: Boolean = false
        set(value) {
            controller.setDoubleTapZoomEnabled(value)
            field = value
        }

    var isKeepScrollOffsetEnabled: Boolean = false
        set(value) {
            controller.setKeepScrollOffsetEnabled(value)
            field = value
        }

    var isResetZoomOnPageChangeEnabled: Boolean = false
        set(value) {
            controller.setResetZoomOnPageChangeEnabled(value)
            field = value
        }


    var isSingleOnFirstPageEnabled: Boolean = false
        set(value) {
            onIsSingleOnFirstPageEnabled(Change(value, field))
            field = value
        }

    var isUseAspectFitWidthWhenScrollMode: Boolean = false
        set(value) {
            onIsUseAspectFitWidthWhenScrollModeChange(Change(value, field))
            field = value
        }

    var direction: RNDirection = RNDirection.LTR
        set(value) {
            onDirectionChange(Change(value, field))
            field = value
        }

    var minimumZoomScale: Float = 1f
        set(value) {
            controller.setMinimumZoomScale(value)
            field = value
        }

    var maximumZoomScale: Float = 3f
        set(value) {
            controller.setMaximumZoomScale(value)
            field = value
        }

    init {
        controller = ComicReaderController(object : ComicReaderController.Listener, BaseListenerImpl(context, this) {
            override fun onPaginationComplete(pageCount: Int) {
                reactContext.receive(id, "onPagingDone", writableMapOf("pageCount" to pageCount))
            }

            // Controller pages are zero-based, so adding one sends page 0 as currentPage 1,
            // matching the one-based initialPage that openView receives.
            override fun onReady(currentPage: Int, pageCount: Int, progress: Float) {
                reactContext.receive(
                    id, "onReady", writableMapOf(
                        "currentPage" to currentPage + 1,
                        "pageCount" to pageCount,
                        "progress" to progress
                    )
                )
            }

            override fun onPageChange(page: Int, pageCount: Int, progress: Float) {
                reactContext.receive(
                    id, "onPage", writableMapOf(
                        "currentPage" to page + 1,
                        "pageCount" to pageCount,
                        "progress" to progress
                    )
                )
            }
        })
    }

    /**
     * Falls back to false while the controller has no rendering context yet.
     */
    override fun isReadingReversed(): Boolean {
        return controller.renderingContext?.isReadingRightToLeft ?: false
    }

    /**
     * Reopens the stored source once the view is attached to the window, and does nothing if no
     * source has been set.
     */
    override fun onAttachedReaderViewToWindow() {
        source?.let { openView(it) }
    }

    /**
     * initialPage is converted back to zero-based, so 3 becomes 2 and null stays null. The
     * callback's integer is a result code: 0 is reported as success, and the same code is turned
     * into the reason message.
     */
    override fun openView(source: RNSource) {
        controller.openView(
            source.images,
            source.initialPage?.minus(1),
            source.isUseTemporaryCache,
            source.isUseLazyDownloading,
            source.lazyDownloadPageRange
        ) {
            reactContext.receive(id, "onOpen", writableMapOf(
                "isSuccess" to (it == 0),
                "path" to controller.path,
                "reason" to BookDataSource.getErrorMessage(it)
            ))
        }
    }

    /**
     * Each builder handler ignores a Change whose newValue is null, which leaves the builder field
     * as it was.
     */
    private fun onContentsGapChange(change: Change<Float>) {
        controller.updateRenderingContext { builder ->
            change.newValue?.let {
                builder.overrideContentsGap = it
            }
        }
    }

    private fun onDirectionChange(change: Change<RNDirection>) {
        controller.updateRenderingContext {
            change.newValue?.let { direction ->
                it.direction = direction
            }
        }
    }

    private fun onIsUseAspectFitWidthWhenScrollModeChange(change: Change<Boolean>) {
        controller.updateRenderingContext { builder ->
            change.newValue?.let {
                builder.isUseAspectFitWidthWhenScrollMode = it
            }
        }
    }

    private fun onIsSingleOnFirstPageEnabled(change: Change<Boolean>) {
        controller.updateRenderingContext { builder ->
            change.newValue?.let {
                builder.isSingleOnFirstPageEnabled = it
            }
        }
    }
}
