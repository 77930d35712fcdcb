/*
 * Exposes imperative reader commands to JavaScript as promise-based methods. Most calls, including
 * page navigation, history and removal of stored books, are forwarded with their promise to a
 * shared base module, which settles it; the per-view calls also pass a view tag. The three image
 * and cache setters configure ComicBookDataSource directly and resolve true themselves.
 */
package com.jalvinor.reader.comic

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.jalvinor.reader.comic.core.ComicBookDataSource
import com.jalvinor.reader.comic.core.ComicReaderController
import com.jalvinor.reader.comic.core.ComicReaderLayout
import com.jalvinor.reader.comic.core.ComicRenderingContext
import com.jalvinor.reader.core.RNBaseReaderViewModule

class RNComicReaderViewModule(private val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    /**
     * Uses the same generic parameters as the view manager's base, so both work on the same view,
     * controller and source types.
     */
    private val inheritModule = RNBaseReaderViewModule<RNComicReaderView, ComicRenderingContext, ComicRenderingContext.Builder, ComicReaderController, ComicReaderController.Listener, ComicReaderLayout, RNSource>(context)

    @ReactMethod
    fun canHistoryBack(nativeTag: Int, promise: Promise) {
        inheritModule.canHistoryBack(nativeTag, promise)
    }

    /**
     * Returning true lets this module replace an already registered native module of the same name
     * instead of causing a registration conflict.
     */
    override fun canOverrideExistingModule(): Boolean {
        return true
    }

    @ReactMethod
    fun getDataPath(promise: Promise) {
        inheritModule.getDataPath(promise)
    }

    override fun getName(): String {
        // This is the name JavaScript sees among the native modules. It reuses the view manager's
        // class name, while the view component is registered as RNComicReaderView.
        return "RNComicReaderViewManager"
    }

    @ReactMethod
    fun getTemporaryDataPath(promise: Promise) {
        // Resolves null when there is no temporary books directory.
        inheritModule.getTemporaryDataPath(promise)
    }

    @ReactMethod
    fun getViewMode(nativeTag: Int, promise: Promise) {
        inheritModule.getViewMode(nativeTag, promise)
    }

    @ReactMethod
    fun goToNextPage(nativeTag: Int, promise: Promise) {
        inheritModule.goToNextPage(nativeTag, promise)
    }

    @ReactMethod
    fun goToPage(nativeTag: Int, page: Int, promise: Promise) {
        inheritModule.goToPage(nativeTag, page, promise)
    }

    @ReactMethod
    fun goToPrevPage(nativeTag: Int, promise: Promise) {
        inheritModule.goToPrevPage(nativeTag, promise)
    }

    @ReactMethod
    fun historyBack(nativeTag: Int, promise: Promise) {
        inheritModule.historyBack(nativeTag, promise)
    }

    @ReactMethod
    fun pushHistory(nativeTag: Int, page: Int, promise: Promise) {
        inheritModule.pushHistory(nativeTag, page, promise)
    }

    @ReactMethod
    fun removeAll(target: String, promise: Promise) {
        inheritModule.removeAll(target, promise)
    }

    @ReactMethod
    fun removeBook(directoryName: String, promise: Promise) {
        inheritModule.removeBook(directoryName, promise)
    }

    @ReactMethod
    fun setImageDownloadRequestTimeout(timeoutSeconds: Double, promise: Promise) {
        // This setting goes to ComicBookDataSource rather than to a single view. The timeout is
        // passed on in seconds without checks, and the promise resolves true once the call
        // returns.
        ComicBookDataSource.setImageDownloadRequestTimeout(timeoutSeconds)
        promise.resolve(true)
    }

    @ReactMethod
    fun setImageDownloadRequestUserAgent(userAgent: String, promise: Promise) {
        ComicBookDataSource.setImageDownloadRequestUserAgent(userAgent)
        promise.resolve(true)
    }

    @ReactMethod
    fun setMemoryCacheSizeRatio(ratio: Double, promise: Promise) {
        // The ratio is clamped into 0..1 before use, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
        ComicBookDataSource.setMemoryCacheSizeRatio(ratio.coerceIn(0.0, 1.0))
        promise.resolve(true)
    }
}
