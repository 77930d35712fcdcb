/*
 * Exposes EPUB reader operations to JavaScript as a React Native module registered under the name
 * RNEpubReaderViewManager. Each @ReactMethod settles the Promise it is given. Storage, history,
 * paging and view-mode calls forward to a shared generic base module. EPUB-specific calls find an
 * RNEpubReaderView by its native tag through withView and hand a second block to withView that
 * resolves a neutral value (false, null or an empty array). Font discovery caches WebView's
 * default family names after the first call.
 */
package com.jalvinor.reader.epub

import android.webkit.WebView
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.jalvinor.reader.core.RNBaseReaderViewModule
import com.jalvinor.reader.core.RNTheme
import com.jalvinor.reader.core.extension.AssetHelper
import com.jalvinor.reader.core.extension.getMapOrNull
import com.jalvinor.reader.core.extension.getSystemWebViewVersionCode
import com.jalvinor.reader.core.extension.runOnUiThread
import com.jalvinor.reader.core.extension.withView
import com.jalvinor.reader.core.extension.writableArrayOf
import com.jalvinor.reader.epub.core.EpubLink
import com.jalvinor.reader.epub.core.EpubReaderController
import com.jalvinor.reader.epub.core.EpubReaderLayout
import com.jalvinor.reader.epub.core.EpubRenderingContext
import java.io.File

class RNEpubReaderViewModule(private val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    /**
     * Generic base module holding behaviour shared with other reader types; methods below that
     * need no EPUB-specific types just forward to it.
     */
    private val inheritModule = RNBaseReaderViewModule<RNEpubReaderView, EpubRenderingContext, EpubRenderingContext.Builder, EpubReaderController, EpubReaderController.Listener, EpubReaderLayout, RNSource>(context)

    override fun getName(): String {
        return "RNEpubReaderViewManager"
    }

    /**
     * Both sentinels are -1, exported so JavaScript can name an unknown page or spine index
     * without hard-coding the number.
     */
    override fun getConstants(): Map<String, Int> {
        return mutableMapOf(
                "UnknownPage" to -1,
                "UnknownSpine" to -1
        )
    }

    /**
     * Returning true lets React Native accept this module when another is already registered under
     * the same name, replacing it instead of failing.
     */
    override fun canOverrideExistingModule(): Boolean {
        return true
    }

    @ReactMethod
    fun getDataPath(promise: Promise) {
        inheritModule.getDataPath(promise)
    }

    @ReactMethod
    fun getTemporaryDataPath(promise: Promise) {
        inheritModule.getTemporaryDataPath(promise)
    }

    @ReactMethod
    fun removeAll(target: String, promise: Promise) {
        inheritModule.removeAll(target, promise)
    }

    @ReactMethod
    fun removeBook(directoryName: String, promise: Promise) {
        inheritModule.removeBook(directoryName, promise)
    }

    /**
     * Holds the six default WebView font family names once read; it is never reset, so the
     * throwaway WebView is built at most once.
     */
    private var webViewFontList: List<String>? = null
    @ReactMethod
    fun getAvailableFonts(promise: Promise) = runOnUiThread {
        val fontList = mutableListOf<String>()

        if (webViewFontList == null) {
            val webView = WebView(context)
            webView.settings.run {
                webViewFontList = listOf(
                        standardFontFamily,
                        serifFontFamily,
                        sansSerifFontFamily,
                        fixedFontFamily,
                        cursiveFontFamily,
                        fantasyFontFamily
                )
            }
            // The WebView is only needed to read its settings, so it is destroyed at once to
            // release its resources.
            webView.destroy()
        }
        fontList.addAll(webViewFontList!!)

        // listFiles returns null when the directory is missing or unreadable, and then no system
        // paths are added.
        File("/system/fonts").listFiles()?.let {
            fontList.addAll(it.map { file -> file.path })
        }

        AssetHelper.getFontPaths(context).let {
            fontList.addAll(it)
        }

        promise.resolve(writableArrayOf(*fontList.toTypedArray()))
    }

    @ReactMethod
    fun getSystemWebViewVersion(promise: Promise) = runOnUiThread {
        val systemWebViewVersionCode = context.getSystemWebViewVersionCode(true)
        // A version code of zero or less becomes the string unknown, so JavaScript always gets a
        // string.
        promise.resolve(if (systemWebViewVersionCode > 0) systemWebViewVersionCode.toString() else "unknown")
    }

    @ReactMethod
    fun preview(nativeTag: Int, style: ReadableMap?, promise: Promise) = context.withView<RNEpubReaderView>(nativeTag, {
        // Both style parts are optional: a null style or a missing key passes null for that part
        // to the view.
        val typoStyle = style?.getMapOrNull("typoStyle")?.let { map -> RNTypoStyle.valueOf(map, context) }
        val theme = style?.getMapOrNull("theme")?.let { map -> RNTheme.valueOf(map) }
        promise.resolve(it.preview(typoStyle, theme))
    }, {
        // Second block given to withView; it resolves false so the promise still settles.
        promise.resolve(false)
    })

    @ReactMethod
    fun cancelPreview(nativeTag: Int, promise: Promise) = context.withView<RNEpubReaderView>(nativeTag, {
        promise.resolve(it.cancelPreview())
    }, {
        promise.resolve(false)
    })

    @ReactMethod
    fun canHistoryBack(nativeTag: Int, promise: Promise) {
        inheritModule.canHistoryBack(nativeTag, promise)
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
    fun goToPrevPage(nativeTag: Int, promise: Promise) {
        inheritModule.goToPrevPage(nativeTag, promise)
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
    fun goToAnchor(nativeTag: Int, spineIndex: Int, anchor: String?, promise: Promise) = context.withView<RNEpubReaderView>(nativeTag, {
        it.goToAnchor(spineIndex, anchor) { success ->
            promise.resolve(success)
        }
    }, {
        promise.resolve(false)
    })

    @ReactMethod
    fun goToLink(nativeTag: Int, link: ReadableMap?, promise: Promise) = context.withView<RNEpubReaderView>(nativeTag, { view ->
        val epubLink = EpubLink.valueOf(link)
        // When EpubLink.valueOf returns null the promise resolves false and the view is not
        // called.
        when (epubLink) {
            null -> promise.resolve(false)
            else -> view.goToLink(epubLink) { promise.resolve(it) }
        }
    }, {
        promise.resolve(false)
    })

    @ReactMethod
    fun goToLocation(nativeTag: Int, location: String, promise: Promise) = context.withView<RNEpubReaderView>(nativeTag, {
        it.goToLocation(location) { success ->
            promise.resolve(success)
        }
    }, {
        promise.resolve(false)
    })

    @ReactMethod
    fun getLocation(nativeTag: Int, promise: Promise) = context.withView<RNEpubReaderView>(nativeTag, {
        promise.resolve(it.getLocation())
    }, {
        promise.resolve(null)
    })

    @ReactMethod
    fun getChapterTitle(nativeTag: Int, promise: Promise) = context.withView<RNEpubReaderView>(nativeTag, {
        promise.resolve(it.getChapterTitle())
    }, {
        // Unlike the other getters, this fallback resolves an empty array rather than null.
        promise.resolve(writableArrayOf())
    })

    @ReactMethod
    fun getTocItems(nativeTag: Int, promise: Promise) = context.withView<RNEpubReaderView>(nativeTag, {
        promise.resolve(it.getTocItems())
    }, {
        promise.resolve(null)
    })

    @ReactMethod
    fun getFootnote(nativeTag: Int, link: ReadableMap?, limit: Int, promise: Promise) = context.withView<RNEpubReaderView>(nativeTag, { view ->
        val epubLink = EpubLink.valueOf(link)
        when (epubLink) {
            null -> promise.resolve(null)
            else -> {
                promise.resolve(view.getFootnote(epubLink, limit))
            }
        }
    }, {
        promise.resolve(null)
    })

    @ReactMethod
    fun search(nativeTag: Int, keyword: String, limit: Int, promise: Promise) = context.withView<RNEpubReaderView>(nativeTag, {
        promise.resolve(it.search(keyword, limit))
    }, {
        // JavaScript may receive false here instead of whatever search returns, so callers must
        // handle both.
        promise.resolve(false)
    })

    @ReactMethod
    fun getViewMode(nativeTag: Int, promise: Promise) {
        inheritModule.getViewMode(nativeTag, promise)
    }

    @ReactMethod
    fun handleLink(nativeTag: Int, link: ReadableMap?, promise: Promise) = context.withView<RNEpubReaderView>(nativeTag, { view ->
        val epubLink = EpubLink.valueOf(link)
        when (epubLink) {
            null -> promise.resolve(false)
            else -> {
                view.handleLink(epubLink) { promise.resolve(it) }
            }
        }
    }, {
        promise.resolve(false)
    })
}
