/*
 * Connects an EPUB reader controller to React Native. Property setters forward styling and paging
 * options to the controller, and the controller's listener callbacks become named events, carrying
 * plain maps, sent to JavaScript under this view's id. When the view is attached to a window it
 * opens the current source and emits parsing start, parsing progress, parsing done (only on
 * success) and open events in that order. Zero-based page numbers from the controller are shifted
 * by one, and pixel coordinates are converted to dp. Navigation, preview, footnote and
 * table-of-contents methods delegate to the controller and turn its results into bridge maps.
 */
package com.jalvinor.reader.epub

import android.graphics.PointF
import android.view.MotionEvent
import android.webkit.WebView
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.jalvinor.reader.core.Change
import com.jalvinor.reader.core.RNBaseReaderView
import com.jalvinor.reader.core.RNTheme
import com.jalvinor.reader.core.core.BookDataSource
import com.jalvinor.reader.core.extension.pixelToDp
import com.jalvinor.reader.core.extension.receive
import com.jalvinor.reader.core.extension.runOnUiThread
import com.jalvinor.reader.core.extension.writableArrayOf
import com.jalvinor.reader.core.extension.writableMapOf
import com.jalvinor.reader.epub.core.EpubLink
import com.jalvinor.reader.epub.core.EpubReaderController
import com.jalvinor.reader.epub.core.EpubReaderLayout
import com.jalvinor.reader.epub.core.EpubRenderingContext

/**
 * Kotlin does not run custom setters for property initializers, so the defaults declared below
 * stay local until a value is actually assigned.
 */
class RNEpubReaderView(
    private val reactContext: ThemedReactContext
) : RNBaseReaderView<EpubRenderingContext, EpubRenderingContext.Builder, EpubReaderController, EpubReaderController.Listener, EpubReaderLayout, RNSource>(
    reactContext
) {
    /**
     * The handler is called before the field is stored, so the Change carries both the new value
     * and the previous one. A null new value is ignored by the handler, so setting null leaves the
     * last typo style in the rendering context.
     */
    var typoStyle: RNTypoStyle? = null
        set(value) {
            onTypoStyleChange(Change(value, field))
            field = value
        }

    var primaryColor: Int? = null
        set(value) {
            onPrimaryColorChange(Change(value, field))
            field = value
        }

    var isAlwaysOverrideLinkColor: Boolean = false
        set(value) {
            onIsAlwaysOverrideLinkColor(Change(value, field))
            field = value
        }

    /**
     * The field is stored first and then the field itself is forwarded, so the controller receives
     * the new value.
     */
    var isPagingCacheEnabled: Boolean = true
        set(value) {
            field = value
            controller.isPagingCacheEnabled = field
        }

    var extraPagingCacheKey: String? = null
        set(value) {
            field = value
            controller.extraPagingCacheKey = field
        }

    var showsLoadingSpinnerWhenPaging: Boolean = true
        set(value) {
            field = value
            controller.showsLoadingSpinnerWhenPaging = field
        }

    /**
     * WebView content debugging is a static, process-wide switch, so it is posted to the UI
     * thread. The block reads the property when it runs, not when it was set.
     */
    var isDevToolsEnabled: Boolean = false
        set(value) {
            field = value
            runOnUiThread {
                WebView.setWebContentsDebuggingEnabled(isDevToolsEnabled)
            }
        }

    var isNodeLocationDebugEnabled: Boolean = false
        set(value) {
            onIsNodeLocationDebugEnabled(Change(value, field))
            field = value
        }

    /**
     * The value goes straight to the controller, so forwarding it before storing makes no
     * difference to what the controller receives.
     */
    var isFootnotePopupEnabled: Boolean = true
        set(value) {
            controller.isFootnotePopupEnabled = value
            field = value
        }

    var features: List<String> = emptyList()

    init {
        // The listener extends BaseListenerImpl with the context and this view. Each override
        // below maps one controller callback to one React event addressed by the view's id.
        controller = EpubReaderController(
            object : BaseListenerImpl(context, this), EpubReaderController.Listener {
                // The table of contents is rebuilt when this callback fires, so the entries' page
                // numbers are the ones the controller holds at the end of pagination.
                override fun onPaginationComplete(pageCount: Int) {
                    reactContext.receive(id, "onPagingDone", writableMapOf(
                        "pageCount" to pageCount,
                        "tocItems" to createTocItems()
                    ))
                }

                // The controller's page is zero-based, so page 0 is reported as 1. Location and
                // chapter are read from the controller at call time and are sent as null when it
                // has none.
                override fun onReady(currentPage: Int, pageCount: Int, progress: Float) {
                    reactContext.receive(id, "onReady", writableMapOf(
                        "currentPage" to currentPage + 1,
                        "pageCount" to pageCount,
                        "progress" to progress,
                        "location" to controller.currentLocation?.toString(),
                        "chapter" to controller.currentNavPoint?.label,
                    ))
                }

                override fun onPageChange(page: Int, pageCount: Int, progress: Float) {
                    reactContext.receive(id, "onPage", writableMapOf(
                        "currentPage" to page + 1,
                        "pageCount" to pageCount,
                        "progress" to progress,
                        "location" to controller.currentLocation?.toString(),
                        "chapter" to controller.currentNavPoint?.label,
                    ))
                }

                // Both the pinch point and the canvas size are converted from pixels to dp, so
                // JavaScript receives them in one unit. When no rendering context exists, both
                // mode flags default to false.
                override fun onPinchReceive(point: PointF, velocity: Float, scale: Float, action: Int) {
                    reactContext.receive(id, "onPinch", writableMapOf(
                        "point" to writableMapOf(
                            "x" to point.x.pixelToDp(),
                            "y" to point.y.pixelToDp()
                        ),
                        "velocity" to velocity,
                        "scale" to scale,
                        "state" to when (action) {
                            // Only down, up and move are named; any other action code, such as a
                            // cancel, is reported as "unknown".
                            MotionEvent.ACTION_DOWN -> "start"
                            MotionEvent.ACTION_UP -> "end"
                            MotionEvent.ACTION_MOVE -> "change"
                            else -> "unknown"
                        },
                        "canvasSize" to writableMapOf(
                            "width" to width.pixelToDp(),
                            "height" to height.pixelToDp()
                        ),
                        "isScrollMode" to (controller.renderingContext?.isScrollMode ?: false),
                        "isDoublePageMode" to (controller.renderingContext?.isDoublePageMode ?: false)
                    ))
                }

                override fun onCancelPreview() {
                    reactContext.receive(id, "onCancelPreview")
                }

                // isExternal is the negation of the link's isInternal flag. Anchor rectangle edges
                // are passed through unchanged, while the tap point and canvas size are converted
                // to dp.
                override fun onLink(link: EpubLink, e: MotionEvent) {
                    reactContext.receive(id, "onLink", writableMapOf(
                        "href" to link.href,
                        "anchorRects" to link.anchorRects.map { rect ->
                            writableMapOf(
                                "left" to rect.left,
                                "top" to rect.top,
                                "right" to rect.right,
                                "bottom" to rect.bottom
                            )
                        },
                        "title" to link.title,
                        "isFootnote" to link.isFootnote,
                        "isExternal" to !link.isInternal,
                        "tapGesture" to writableMapOf(
                            "point" to writableMapOf(
                                "x" to e.x.pixelToDp(),
                                "y" to e.y.pixelToDp()
                            ),
                            "canvasSize" to writableMapOf(
                                "width" to width.pixelToDp(),
                                "height" to height.pixelToDp()
                            ),
                            "isScrollMode" to (controller.renderingContext?.isScrollMode ?: false),
                            "isDoublePageMode" to (controller.renderingContext?.isDoublePageMode ?: false)
                        )
                    ))
                }
            }
        )
    }

    /**
     * The book is reopened from the stored source on every attach to a window; nothing happens
     * while no source is set.
     */
    override fun onAttachedReaderViewToWindow() {
        source?.let { openView(it) }
    }

    /**
     * onParsingStart is sent before the controller is asked to open the book. Progress values are
     * widened to Double before being sent.
     */
    override fun openView(source: RNSource) {
        reactContext.receive(id, "onParsingStart")
        this@RNEpubReaderView.controller.openView(
            source.path,
            source.initialLocation,
            { progress ->
                reactContext.receive(id, "onParsingProgress", writableMapOf(
                    "progress" to progress.toDouble()
                ))
            },
            { errorCode ->
                val isSuccess = errorCode.toInt() == 0
                // An error code of 0 means success. Only then is onParsingDone sent, with the
                // spine count and table of contents, and it comes before onOpen, which is sent in
                // both cases.
                if (isSuccess) {
                    reactContext.receive(id, "onParsingDone", writableMapOf(
                        "spineCount" to controller.spineCount,
                        "tocItems" to createTocItems()
                    ))
                }

                reactContext.receive(id, "onOpen", writableMapOf(
                    "isSuccess" to isSuccess,
                    "path" to source.path,
                    "reason" to BookDataSource.getErrorMessage(errorCode.toInt())
                ))
            },
        )
    }

    /**
     * A page of -1 passes through unchanged so it is not turned into 0; any other page is shifted
     * to one-based, so page 4 becomes 5.
     */
    fun createTocItems(): List<WritableMap> {
        return controller.tocItems.map { item ->
            writableMapOf(
                "title" to item.title,
                "depth" to item.depth,
                "page" to (if (item.page == -1) -1 else item.page + 1),
                "spineIndex" to item.spineIndex,
                "anchor" to item.anchor
            )
        }
    }

    /**
     * Only the new value of the Change is used, and the builder's typo style is set only when that
     * value is non-null.
     */
    private fun onTypoStyleChange(change: Change<RNTypoStyle?>) {
        controller.updateRenderingContext { builder ->
            change.newValue?.let { builder.typoStyle = it }
        }
    }

    private fun onPrimaryColorChange(change: Change<Int?>) {
        controller.updateRenderingContext { builder ->
            change.newValue?.let { builder.primaryColor = it }
        }
    }

    private fun onIsAlwaysOverrideLinkColor(change: Change<Boolean>) {
        controller.updateRenderingContext { builder ->
            change.newValue?.let { builder.isAlwaysOverrideLinkColor = it }
        }
    }

    private fun onIsNodeLocationDebugEnabled(change: Change<Boolean>) {
        controller.updateRenderingContext { builder ->
            change.newValue?.let { builder.isNodeLocationDebugEnabled = it }
        }
    }

    /**
     * Only non-null arguments are written into the preview builder, so passing null for one of
     * them keeps its current setting. The result is the controller's Boolean, returned unchanged.
     */
    fun preview(typoStyle: RNTypoStyle?, theme: RNTheme?): Boolean {
        return controller.preview { builder ->
            typoStyle?.let { builder.typoStyle = it }
            theme?.let { builder.theme = it }
        }
    }

    /**
     * The controller's answer is returned as is; onCancelPreview reaches JavaScript through the
     * listener above, not through this return value.
     */
    fun cancelPreview(): Boolean {
        return controller.cancelPreview()
    }

    /**
     * The completion is wrapped so that the controller's Boolean result reaches the caller
     * unchanged.
     */
    fun goToAnchor(spineIndex: Int, anchor: String?, completion: (Boolean) -> Unit) {
        controller.goToAnchor(spineIndex, anchor) { completion(it) }
    }

    fun goToLink(link: EpubLink, completion: (Boolean) -> Unit) {
        controller.goToLink(link) { completion(it) }
    }

    fun goToLocation(location: String, completion: (Boolean) -> Unit) {
        controller.goToLocation(location) { completion(it) }
    }

    /**
     * Returns null when the controller has no current location, which matches the location field
     * sent with page events.
     */
    fun getLocation(): String? {
        return controller.currentLocation?.toString()
    }

    fun getChapterTitle(): String? {
        return controller.currentNavPoint?.label
    }

    /**
     * The list built for events is spread into a bridge array, so both paths give entries the same
     * shape and page numbering.
     */
    fun getTocItems(): WritableArray {
        return writableArrayOf(*createTocItems().toTypedArray())
    }

    /**
     * When the controller finds no footnote, an empty map is returned instead of null. The type is
     * the enum constant's name in lower case.
     */
    fun getFootnote(link: EpubLink, limit: Int): WritableMap {
        val footnote = controller.getFootnote(link, limit)
        return if (footnote != null) {
            writableMapOf(
                "title" to footnote.title,
                "text" to footnote.text,
                "spineIndex" to footnote.spineIndex,
                "anchor" to footnote.anchor,
                "type" to footnote.type.name.lowercase()
            )
        } else {
            writableMapOf()
        }
    }

    /**
     * Unlike the goTo methods, the completion is passed to the controller directly without a
     * wrapper.
     */
    fun handleLink(link: EpubLink, completion: (Boolean) -> Unit) {
        controller.handleLink(link, completion)
    }

    fun search(keyword: String, limit: Int): Boolean {
        // Searching is not implemented; always reports true.
        return true
    }
}
