package com.jalvinor.reader.comic

import android.view.View
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import unnamed.ComicImage
import unnamed.ComicViewConfigurator
import unnamed.DisplayDensity
import unnamed.PagedReaderView
import unnamed.RNSource
import unnamed.ReadingDirection
import unnamed.ThemeParser
import unnamed.getBooleanOrNull
import unnamed.getIntOrNull
import unnamed.getStringOrNull

class RNComicReaderViewManager(private val context: ReactApplicationContext) : SimpleViewManager<View>() {
    /**
     * Safe-area, page-effect, view-mode and event-constant handling is delegated to
     * ComicViewConfigurator.
     */
    private val inheritManager = ComicViewConfigurator()

    override fun createViewInstance(reactContext: ThemedReactContext): View {
        // The setters below take PagedReaderView though the manager is typed View. They depend on
        // this always returning a PagedReaderView.
        return PagedReaderView(reactContext)
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Map<String, String>> {
        return inheritManager.getExportedCustomDirectEventTypeConstants()
    }
    override fun getName(): String {
        return "RNComicReaderView"
    }


    @ReactProp(name = "contentsGap")
    fun setContentsGap(view: PagedReaderView, contentsGap: Double) {
        // The gap is scaled by DisplayDensity.getDensity(). For example, 8 at a density of 2.5
        // gives 20.
        view.setContentsGap(contentsGap.toFloat() * DisplayDensity.getDensity())
    }

    @ReactProp(name = "contentsProtection")
    fun setContentsProtection(view: PagedReaderView, contentsProtection: String?) {
        // Only null or "none" disables secure mode. Any other string, including an empty one,
        // enables it.
        view.setSecureEnabled(contentsProtection != null && contentsProtection != "none")
    }

    @ReactProp(name = "direction")
    fun setDirection(view: PagedReaderView, direction: String) {
        val dir = try {
            // Uppercasing makes the match case-insensitive. An unknown name falls back to LTR
            // instead of letting the exception escape the prop update.
            ReadingDirection.valueOf(direction.uppercase())
        } catch (e: IllegalArgumentException) {
            ReadingDirection.LTR
        }
        view.setDirection(dir)
    }

    @ReactProp(name = "isDoubleTapZoomEnabled")
    fun setIsDoubleTapZoomEnabled(view: PagedReaderView, isDoubleTapZoomEnabled: Boolean) {
        view.setDoubleTapZoomEnabled(isDoubleTapZoomEnabled)
    }

    @ReactProp(name = "isKeepScrollOffsetEnabled")
    fun setIsKeepScrollOffsetEnabled(view: PagedReaderView, isKeepScrollOffsetEnabled: Boolean) {
        view.setKeepScrollOffsetEnabled(isKeepScrollOffsetEnabled)
    }

    @ReactProp(name = "isPageMovementAsHorizontalReverseByKeys")
    fun setIsPageMovementAsHorizontalReverseByKeys(view: PagedReaderView, isPageMovementAsHorizontalReverseByKeys: Boolean) {
        view.setPageMovementAsHorizontalReverseByKeys(isPageMovementAsHorizontalReverseByKeys)
    }

    @ReactProp(name = "isPageMovementAsVerticalReverseByKeys")
    fun setIsPageMovementAsVerticalReverseByKeys(view: PagedReaderView, isPageMovementAsVerticalReverseByKeys: Boolean) {
        view.setPageMovementAsVerticalReverseByKeys(isPageMovementAsVerticalReverseByKeys)
    }

    @ReactProp(name = "isResetZoomOnPageChangeEnabled")
    fun setIsResetZoomOnPageChangeEnabled(view: PagedReaderView, isResetZoomOnPageChangeEnabled: Boolean) {
        view.setResetZoomOnPageChangeEnabled(isResetZoomOnPageChangeEnabled)
    }

    @ReactProp(name = "isSingleOnFirstPageEnabled")
    fun setIsSingleOnFirstPageEnabled(view: PagedReaderView, isSingleOnFirstPageEnabled: Boolean) {
        view.setSingleOnFirstPageEnabled(isSingleOnFirstPageEnabled)
    }

    @ReactProp(name = "isUseAdjustSafeAreaInsets")
    fun setIsUseAdjustSafeAreaInsets(view: PagedReaderView, isUseAdjustSafeAreaInsets: Boolean) {
        view.setUseAdjustSafeAreaInsets(isUseAdjustSafeAreaInsets)
    }

    @ReactProp(name = "isUseAspectFitWidthWhenScrollMode")
    fun setIsUseAspectFitWidthWhenScrollMode(view: PagedReaderView, isUseAspectFitWidthWhenScrollMode: Boolean) {
        view.setUseAspectFitWidthWhenScrollMode(isUseAspectFitWidthWhenScrollMode)
    }

    @ReactProp(name = "isUsePageMovementByKeys")
    fun setIsUsePageMovementByKeys(view: PagedReaderView, isUsePageMovementByKeys: Boolean) {
        view.setUsePageMovementByKeys(isUsePageMovementByKeys)
    }

    @ReactProp(name = "maximumZoomScale")
    fun setMaximumZoomScale(view: PagedReaderView, maximumZoomScale: Double) {
        // No check here keeps the maximum above minimumZoomScale.
        view.setMaximumZoomScale(maximumZoomScale.toFloat())
    }

    @ReactProp(name = "minimumZoomScale")
    fun setMinimumZoomScale(view: PagedReaderView, minimumZoomScale: Double) {
        view.setMinimumZoomScale(minimumZoomScale.toFloat())
    }

    @ReactProp(name = "overrideSafeAreaInsets")
    fun setOverrideSafeAreaInsets(view: PagedReaderView, overrideSafeAreaInsets: ReadableMap?) {
        inheritManager.setOverrideSafeAreaInsets(view, overrideSafeAreaInsets)
    }

    @ReactProp(name = "pageEffect")
    fun setPageEffect(view: PagedReaderView, pageEffect: String) {
        inheritManager.setPageEffect(view, pageEffect)
    }

    @ReactProp(name = "pageEffectDuration")
    fun setPageEffectDuration(view: PagedReaderView, pageEffectDuration: ReadableMap?) {
        inheritManager.setPageEffectDuration(view, pageEffectDuration)
    }

    @ReactProp(name = "source")
    fun setSource(view: PagedReaderView, source: ReadableMap?) {
        val r =
            source?.let {
                val l = it.getArray("images")
                val list = l?.let {
                    (0 until l.size()).map { index ->
                        // Null entries in the array are skipped
                        val map = if (index >= 0 && index < l.size() && !l.isNull(index)) l.getMap(index) else null
                        // Entries lacking url, width or height are kept, using "" and 0 rather
                        // than being dropped.
                        map?.let {
                            ComicImage(
                                it.getStringOrNull("url") ?: "",
                                it.getIntOrNull("width") ?: 0,
                                it.getIntOrNull("height") ?: 0
                            )
                        }
                    }.filterNotNull()
                }

                // An absent initialPage stays null and is passed on as null.
                val initialPage = it.getIntOrNull("initialPage")
                val isUseTemporaryCache = it.getBooleanOrNull("isUseTemporaryCache") ?: false
                // Lazy downloading is on unless explicitly disabled, while the temporary cache is
                // off unless enabled.
                val isUseLazyDownloading = it.getBooleanOrNull("isUseLazyDownloading") ?: true
                // A missing range defaults to 1, and a negative one is clamped to 0. For example,
                // -3 gives 0, absent gives 1, and 5 stays 5.
                val lazyDownloadPageRange = it.getIntOrNull("lazyDownloadPageRange")?.let { if (it >=0) it else 0 } ?: 1

                // Without an "images" array no RNSource is built, so setSource is skipped and the
                // view gets no new source.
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

        r?.let { view.setSource(it) }
    }

    @ReactProp(name = "theme")
    fun setTheme(view: PagedReaderView, theme: ReadableMap?) {
        // When ThemeParser.parse returns null, including for a null map, the view's theme is left
        // as it was.
        ThemeParser.parse(theme)?.let {
            view.setTheme(it)
        }
    }

    @ReactProp(name = "viewMode")
    fun setViewMode(view: PagedReaderView, viewMode: String) {
        inheritManager.setViewMode(view, viewMode)
    }
}
