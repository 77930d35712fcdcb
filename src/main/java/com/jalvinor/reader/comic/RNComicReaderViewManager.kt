/*
 * Exposes the comic reader view to React Native. Each @ReactProp setter takes one JavaScript prop
 * and copies it onto an RNComicReaderView, sometimes after converting, scaling or defaulting it.
 * Plain flags and numbers go straight to view properties. Safe-area insets, page effects, theme
 * and view mode go to a shared base manager together with the view. The source prop is parsed here
 * from a map into an RNSource, which holds the image list and the download settings.
 */
package com.jalvinor.reader.comic

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.jalvinor.reader.comic.core.ComicReaderController
import com.jalvinor.reader.comic.core.ComicReaderLayout
import com.jalvinor.reader.comic.core.ComicRenderingContext
import com.jalvinor.reader.comic.core.Image
import com.jalvinor.reader.core.RNBaseReaderViewManager
import com.jalvinor.reader.core.extension.UnitHelper
import com.jalvinor.reader.core.extension.getBooleanOrNull
import com.jalvinor.reader.core.extension.getIntOrNull
import com.jalvinor.reader.core.extension.getStringOrNull

class RNComicReaderViewManager(private val context: ReactApplicationContext) : SimpleViewManager<RNComicReaderView>() {
    /**
     * Safe-area, page-effect, view-mode and event-constant handling is delegated to
     * RNBaseReaderViewManager.
     */
    private val inheritManager = RNBaseReaderViewManager<RNComicReaderView, ComicRenderingContext, ComicRenderingContext.Builder, ComicReaderController, ComicReaderController.Listener, ComicReaderLayout, RNSource>()

    /**
     * React Native calls this once for each mounted component, so every instance gets its own
     * RNComicReaderView bound to that themed context.
     */
    override fun createViewInstance(reactContext: ThemedReactContext): RNComicReaderView {
        return RNComicReaderView(reactContext)
    }

    /**
     * The event map comes from the base manager unchanged, and nothing comic-specific is added
     * here.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Map<String, String>> {
        return inheritManager.getExportedCustomDirectEventTypeConstants()
    }
    /**
     * JavaScript looks up the native component by this name. It differs from the module name
     * RNComicReaderViewManager used in RNComicReaderViewModule, so keep the two apart when
     * renaming.
     */
    override fun getName(): String {
        return "RNComicReaderView"
    }


    @ReactProp(name = "contentsGap")
    fun setContentsGap(view: RNComicReaderView, contentsGap: Double) {
        // The gap is scaled by UnitHelper.density. For example, 8 at a density of 2.5 gives 20.
        view.contentsGap = contentsGap.toFloat() * UnitHelper.density
    }

    @ReactProp(name = "contentsProtection")
    fun setContentsProtection(view: RNComicReaderView, contentsProtection: String?) {
        // A null prop or the string "none" turns protection off. Any other string turns it on, so
        // a misspelled mode still enables it.
        view.isSecureEnabled = contentsProtection != null && contentsProtection != "none"
    }

    @ReactProp(name = "direction")
    fun setDirection(view: RNComicReaderView, direction: String) {
        // The string is uppercased before matching the enum, so "ltr" maps to LTR. A name with no
        // matching constant throws IllegalArgumentException, which is caught so the view falls
        // back to LTR instead of crashing.
        val dir = try {
            RNDirection.valueOf(direction.uppercase())
        } catch (e: IllegalArgumentException) {
            RNDirection.LTR
        }
        view.direction = dir
    }

    @ReactProp(name = "isDoubleTapZoomEnabled")
    fun setIsDoubleTapZoomEnabled(view: RNComicReaderView, isDoubleTapZoomEnabled: Boolean) {
        view.isDoubleTapZoomEnabled = isDoubleTapZoomEnabled
    }

    @ReactProp(name = "isKeepScrollOffsetEnabled")
    fun setIsKeepScrollOffsetEnabled(view: RNComicReaderView, isKeepScrollOffsetEnabled: Boolean) {
        view.isKeepScrollOffsetEnabled = isKeepScrollOffsetEnabled
    }

    @ReactProp(name = "isPageMovementAsHorizontalReverseByKeys")
    fun setIsPageMovementAsHorizontalReverseByKeys(view: RNComicReaderView, isPageMovementAsHorizontalReverseByKeys: Boolean) {
        view.isPageMovementAsHorizontalReverseByKeys = isPageMovementAsHorizontalReverseByKeys
    }

    @ReactProp(name = "isPageMovementAsVerticalReverseByKeys")
    fun setIsPageMovementAsVerticalReverseByKeys(view: RNComicReaderView, isPageMovementAsVerticalReverseByKeys: Boolean) {
        view.isPageMovementAsVerticalReverseByKeys = isPageMovementAsVerticalReverseByKeys
    }

    @ReactProp(name = "isResetZoomOnPageChangeEnabled")
    fun setIsResetZoomOnPageChangeEnabled(view: RNComicReaderView, isResetZoomOnPageChangeEnabled: Boolean) {
        view.isResetZoomOnPageChangeEnabled = isResetZoomOnPageChangeEnabled
    }

    @ReactProp(name = "isSingleOnFirstPageEnabled")
    fun setIsSingleOnFirstPageEnabled(view: RNComicReaderView, isSingleOnFirstPageEnabled: Boolean) {
        view.isSingleOnFirstPageEnabled = isSingleOnFirstPageEnabled
    }

    @ReactProp(name = "isUseAdjustSafeAreaInsets")
    fun setIsUseAdjustSafeAreaInsets(view: RNComicReaderView, isUseAdjustSafeAreaInsets: Boolean) {
        view.isUseAdjustSafeAreaInsets = isUseAdjustSafeAreaInsets
    }

    @ReactProp(name = "isUseAspectFitWidthWhenScrollMode")
    fun setIsUseAspectFitWidthWhenScrollMode(view: RNComicReaderView, isUseAspectFitWidthWhenScrollMode: Boolean) {
        view.isUseAspectFitWidthWhenScrollMode = isUseAspectFitWidthWhenScrollMode
    }

    @ReactProp(name = "isUsePageMovementByKeys")
    fun setIsUsePageMovementByKeys(view: RNComicReaderView, isUsePageMovementByKeys: Boolean) {
        view.isUsePageMovementByKeys = isUsePageMovementByKeys
    }

    @ReactProp(name = "maximumZoomScale")
    fun setMaximumZoomScale(view: RNComicReaderView, maximumZoomScale: Double) {
        // The value is only narrowed to Float. There is no range check and no comparison with
        // minimumZoomScale here.
        view.maximumZoomScale = maximumZoomScale.toFloat()
    }

    @ReactProp(name = "minimumZoomScale")
    fun setMinimumZoomScale(view: RNComicReaderView, minimumZoomScale: Double) {
        view.minimumZoomScale = minimumZoomScale.toFloat()
    }

    @ReactProp(name = "overrideSafeAreaInsets")
    fun setOverrideSafeAreaInsets(view: RNComicReaderView, overrideSafeAreaInsets: ReadableMap?) {
        inheritManager.setOverrideSafeAreaInsets(view, overrideSafeAreaInsets)
    }

    @ReactProp(name = "pageEffect")
    fun setPageEffect(view: RNComicReaderView, pageEffect: String) {
        inheritManager.setPageEffect(view, pageEffect)
    }

    @ReactProp(name = "pageEffectDuration")
    fun setPageEffectDuration(view: RNComicReaderView, pageEffectDuration: ReadableMap?) {
        inheritManager.setPageEffectDuration(view, pageEffectDuration)
    }

    @ReactProp(name = "source")
    fun setSource(view: RNComicReaderView, source: ReadableMap?) {
        // Parses the map into an RNSource. r stays null when the source prop is null or has no
        // images array.
        val r =
            source?.let {
                val l = it.getArray("images")
                val list = l?.let {
                    (0 until l.size()).map { index ->
                        // Null entries in the array are skipped
                        val map = if (index >= 0 && index < l.size() && !l.isNull(index)) l.getMap(index) else null
                        map?.let {
                            // Missing keys get defaults instead of dropping the image: no url
                            // gives an empty string, and no width or height gives 0.
                            Image(
                                it.getStringOrNull("url") ?: "",
                                it.getIntOrNull("width") ?: 0,
                                it.getIntOrNull("height") ?: 0
                            )
                        }
                    }.filterNotNull()
                }

                // initialPage has no default and stays null when absent. It is not checked against
                // the number of images.
                val initialPage = it.getIntOrNull("initialPage")
                // When these flags are absent, the temporary cache defaults to off and lazy
                // downloading defaults to on.
                val isUseTemporaryCache = it.getBooleanOrNull("isUseTemporaryCache") ?: false
                val isUseLazyDownloading = it.getBooleanOrNull("isUseLazyDownloading") ?: true
                // An absent range becomes 1 and a negative one is clamped to 0, so -3 gives 0, 0
                // stays 0 and 5 stays 5.
                val lazyDownloadPageRange = it.getIntOrNull("lazyDownloadPageRange")?.let { if (it >=0) it else 0 } ?: 1

                // An empty images array still yields an RNSource with an empty list. Only a
                // missing array yields null.
                list?.let {
                    RNSource(
                        it,
                        initialPage,
                        isUseTemporaryCache,
                        isUseLazyDownloading,
                        lazyDownloadPageRange
                    )
                }
            }

        // The view's source is replaced only when parsing succeeded, so a null prop, or one
        // without images, keeps the previously set source.
        r?.let { view.source = it }
    }

    @ReactProp(name = "theme")
    fun setTheme(view: RNComicReaderView, theme: ReadableMap?) {
        // When RNTheme.valueOf returns null, including for a null map, the view's theme is left
        // as it was.
        inheritManager.setTheme(view, theme)
    }

    @ReactProp(name = "viewMode")
    fun setViewMode(view: RNComicReaderView, viewMode: String) {
        inheritManager.setViewMode(view, viewMode)
    }
}
