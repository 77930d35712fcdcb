package com.jalvinor.reader.comic

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import unnamed.BookStorage
import unnamed.CacheModule
import unnamed.ImageDownloadConfig
import unnamed.ModuleCommandCallback
import unnamed.ModuleErrorCallback
import unnamed.PageCommandCallback
import unnamed.UIManagerBridge

class RNComicReaderViewModule(private val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    private val inheritModule = CacheModule(context)

    @ReactMethod
    fun canHistoryBack(nativeTag: Int, promise: Promise) {
        // Every view command resolves the view by nativeTag with a code for ModuleCommandCallback
        // and one for ModuleErrorCallback. Each method uses a distinct pair, so a new method needs
        // its own codes.
        UIManagerBridge.resolveView(
            inheritModule.reactContext,
            nativeTag,
            ModuleCommandCallback(0, promise),
            ModuleErrorCallback(2, promise)
        )
    }

    /**
     * Lets this module replace another registered under the same name.
     */
    override fun canOverrideExistingModule(): Boolean {
        return true
    }

    @ReactMethod
    fun getDataPath(promise: Promise) {
        inheritModule.getCacheDirPath(promise)
    }

    override fun getName(): String {
        // This differs from the view manager's "RNComicReaderView", so the two names are not
        // interchangeable.
        return "RNComicReaderViewManager"
    }

    @ReactMethod
    fun getTemporaryDataPath(promise: Promise) {
        // Resolves null when BookStorage has no cache books directory.
        promise.resolve(BookStorage.getCacheBooksDir()?.path)
    }

    @ReactMethod
    fun getViewMode(nativeTag: Int, promise: Promise) {
        UIManagerBridge.resolveView(
            inheritModule.reactContext,
            nativeTag,
            ModuleCommandCallback(8, promise),
            ModuleErrorCallback(6, promise)
        )
    }

    @ReactMethod
    fun goToNextPage(nativeTag: Int, promise: Promise) {
        UIManagerBridge.resolveView(
            inheritModule.reactContext,
            nativeTag,
            ModuleCommandCallback(2, promise),
            ModuleErrorCallback(1, promise)
        )
    }

    @ReactMethod
    fun goToPage(nativeTag: Int, page: Int, promise: Promise) {
        // The second PageCommandCallback argument is 0 here and 1 in pushHistory. That value alone
        // tells the two page commands apart.
        UIManagerBridge.resolveView(inheritModule.reactContext, nativeTag, PageCommandCallback(page, 0, promise), ModuleErrorCallback(3, promise))
    }

    @ReactMethod
    fun goToPrevPage(nativeTag: Int, promise: Promise) {
        UIManagerBridge.resolveView(
            inheritModule.reactContext,
            nativeTag,
            ModuleCommandCallback(7, promise),
            ModuleErrorCallback(4, promise)
        )
    }

    @ReactMethod
    fun historyBack(nativeTag: Int, promise: Promise) {
        UIManagerBridge.resolveView(
            inheritModule.reactContext,
            nativeTag,
            ModuleCommandCallback(1, promise),
            ModuleErrorCallback(0, promise)
        )
    }

    @ReactMethod
    fun pushHistory(nativeTag: Int, page: Int, promise: Promise) {
        UIManagerBridge.resolveView(inheritModule.reactContext, nativeTag, PageCommandCallback(page, 1, promise), ModuleErrorCallback(5, promise))
    }

    @ReactMethod
    fun removeAll(target: String, promise: Promise) {
        inheritModule.clearCacheType(target, promise)
    }

    @ReactMethod
    fun removeBook(directoryName: String, promise: Promise) {
        inheritModule.deleteCacheFile(directoryName, promise)
    }

    @ReactMethod
    fun setImageDownloadRequestTimeout(timeoutSeconds: Double, promise: Promise) {
        // The timeout is stored as given with no range check. It is a shared setting, not tied to
        // one view.
        ImageDownloadConfig.requestTimeoutSeconds = timeoutSeconds
        promise.resolve(true)
    }

    @ReactMethod
    fun setImageDownloadRequestUserAgent(userAgent: String, promise: Promise) {
        ImageDownloadConfig.userAgent = userAgent
        promise.resolve(true)
    }

    @ReactMethod
    fun setMemoryCacheSizeRatio(ratio: Double, promise: Promise) {
        // The ratio is clamped to [0, 1]. For example, 1.5 becomes 1.0 and -0.2 becomes 0.0.
        ImageDownloadConfig.memoryCacheSizeRatio = ratio.coerceIn(0.0, 1.0)
        promise.resolve(true)
    }
}
