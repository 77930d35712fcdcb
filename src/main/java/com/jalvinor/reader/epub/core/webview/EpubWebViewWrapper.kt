package com.jalvinor.reader.epub.core.webview

import android.graphics.RectF
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebViewClient
import com.jalvinor.reader.core.extension.cssColorOf
import com.jalvinor.reader.core.extension.getSystemWebViewVersionCode
import com.jalvinor.reader.core.extension.pixelToDp
import com.jalvinor.reader.epub.core.EpubBookDataSource
import com.jalvinor.reader.epub.core.EpubLink
import com.jalvinor.reader.epub.core.EpubNodeLocation
import com.jalvinor.reader.epub.core.EpubRenderingContext
import com.oblefen.core.webview.EpubWebViewWrapperCompanionFirstLoadingSkippedClassesClosure2
import com.oblefen.core.webview.EpubWebViewWrapperGenerateNormalizedStyleClosure3
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * Drives one [EpubWebView]: loads a spine with the reader script (asset `reader.js`) and the style
 * of the rendering context, and calls the script's global `reader` object.
 */
class EpubWebViewWrapper(private val webView: EpubWebView, private val dataSource: EpubBookDataSource?) {
    private var context: EpubRenderingContext? = null
    private var firstLoadingSkipped = false
    private val initializeCallbacks = mutableListOf<() -> Unit>()

    val renderingContext: EpubRenderingContext
        get() = requireNotNull(context)

    val versionCode: Long
        get() = webView.context.getSystemWebViewVersionCode(true)

    val contentHeight: Int
        get() = webView.contentHeight

    val bodyPaddingTop: Int
        get() = renderingContext.bodyPaddingTop

    val bodyPaddingBottom: Int
        get() = renderingContext.bodyPaddingBottom

    fun setRenderingContext(renderingContext: EpubRenderingContext) {
        context = renderingContext
    }

    fun asView(): View = webView

    fun setWebViewClient(client: WebViewClient) = webView.setWebViewClient(client)

    fun addJavascriptInterface(jsInterface: Any, name: String) = webView.addJavascriptInterface(jsInterface, name)

    fun evaluateJavascript(script: String, callback: ValueCallback<String>?) = webView.evaluateJavascript(script, callback)

    fun stopLoading() = webView.stopLoading()

    fun destroy() {
        (webView.parent as? android.view.ViewGroup)?.removeView(webView)
        webView.destroy()
    }

    fun shouldSkipFirstLoading(): Boolean = firstLoadingSkippedClasses.any { it == webView.javaClass }

    fun isFirstLoadingSkipped(): Boolean = firstLoadingSkipped

    fun markFirstLoadingSkipped() {
        firstLoadingSkipped = true
    }

    /** Loads the spine's page with the reader script and the current style in its head. */
    fun loadSpine(index: Int) {
        val dataSource = requireNotNull(dataSource)
        val spine = dataSource.getSpine(index)
        val html = try {
            spine.getHtml(dataSource.secretKey)
        } catch (e: Exception) {
            Log.e(TAG, "cannot read spine $index", e)
            return
        }
        val head = "<style id=\"$STYLE_ID\">${generateStyle()}</style><script>${readerScript()}</script>"
        val page = if (html.contains("</head>", ignoreCase = true)) {
            html.replaceFirst(Regex("</head>", RegexOption.IGNORE_CASE), Regex.escapeReplacement("$head</head>"))
        } else head + html
        webView.loadDataWithBaseURL("file://${spine.baseUrl}/", page, "text/html", "utf-8", null)
    }

    fun initJsModule(width: Float, height: Float, gap: Float, isDoublePageMode: Boolean, isScrollMode: Boolean,
                     selectedString: String) {
        webView.evaluateJavascript(String.format(Locale.US, "reader.init(%f, %f, %f, %b, %b, %s)",
            width, height, gap, isDoublePageMode, isScrollMode, JSONObject.quote(selectedString))) {
            val callbacks = initializeCallbacks.toList()
            initializeCallbacks.clear()
            callbacks.forEach { callback -> callback() }
        }
    }

    fun addInitializeCallback(callback: () -> Unit) {
        initializeCallbacks.add(callback)
    }

    fun reviseImages() = webView.evaluateJavascript("reader.getContent().reviseImages()", null)

    fun setCalcPageForDoublePageMode(isDoublePageMode: Boolean) =
        webView.evaluateJavascript("reader.calcPageForDoublePageMode($isDoublePageMode)", null)

    /** Sends the rendering context's style to the loaded page. */
    fun invalidateStyle() {
        val size = renderingContext.contentsSize
        webView.evaluateJavascript(String.format(Locale.US, "reader.changePageSizeWithStyle(%f, %f, %f, %s)",
            size.width, size.height, renderingContext.contentsGap, JSONObject.quote(generateStyle())), null)
    }

    fun scrollToPageOffset(pageOffset: Int) =
        webView.evaluateJavascript("reader.scrollToPage($pageOffset)", null)

    fun scrollToYOffset(offset: Int, animated: Boolean) {
        if (animated) webView.flingScroll(0, 0)
        webView.scrollTo(webView.scrollX, offset)
    }

    fun scrollToRelativeOffset(offset: Float, completion: () -> Unit) {
        webView.scrollBy(0, offset.toInt())
        completion()
    }

    fun getOffsetFromAnchor(anchor: String?, callback: (Int) -> Unit) =
        evaluateInt("reader.getContent().getOffsetFromAnchor(${JSONObject.quote(anchor)})", callback)

    fun getOffsetFromNodeLocation(location: EpubNodeLocation, callback: (Int) -> Unit) =
        evaluateInt("reader.getContent().getOffsetFromNodeLocation(${location.nodeIndex}, ${location.wordIndex})", callback)

    fun getOffsetFromSerializedRange(range: String, callback: (Int) -> Unit) =
        evaluateInt("reader.getContent().getOffsetFromSerializedRange(${JSONObject.quote(range)})", callback)

    fun getCurrentTopNodeLocation(callback: (EpubNodeLocation) -> Unit) =
        webView.evaluateJavascript("reader.getContent().getCurrentNodeLocation()") {
            callback(EpubNodeLocation.fromString(unquote(it)))
        }

    /** The link under the touch, in the page's coordinates, or null. */
    fun getLink(event: MotionEvent, callback: (EpubLink?) -> Unit) {
        val script = String.format(Locale.US, "JSON.stringify(reader.getContent().getLink(%f, %f))",
            pixelToDp(event.x), pixelToDp(event.y))
        webView.evaluateJavascript(script) { callback(linkOf(unquote(it))) }
    }

    private fun evaluateInt(script: String, callback: (Int) -> Unit) =
        webView.evaluateJavascript(script) { callback(it?.toDoubleOrNull()?.toInt() ?: -1) }

    private fun generateStyle(): String {
        val context = this.context ?: return ""
        val rules = StringBuilder()
        val body = arrayOf("body").joinToString(", ", transform = EpubWebViewWrapperGenerateNormalizedStyleClosure3)
        rules.append("body { color: ${cssColorOf(context.foregroundColor ?: android.graphics.Color.BLACK)}; }")
        if (!context.isOriginalFont) rules.append("$body { font-family: '${context.font}' !important; }")
        if (context.fontSize > 0) rules.append("body { font-size: ${context.fontSize}px !important; }")
        if (context.lineHeight > 0) rules.append("$body { line-height: ${context.lineHeight} !important; }")
        if (context.isLeftTextAlign) rules.append("$body { text-align: left !important; }")
        if (context.isJustifyTextAlign) rules.append("$body { text-align: justify !important; }")
        if (context.paragraphSpacing > 0) rules.append("p { margin-bottom: ${context.paragraphSpacing}em !important; }")
        val link = "a { color: ${cssColorOf(context.getLinkColor())}" +
            (if (context.isAlwaysOverrideLinkColor) " !important" else "") + "; }"
        rules.append(link)
        return rules.toString()
    }

    private fun readerScript(): String =
        webView.context.assets.open(READER_SCRIPT).bufferedReader().use { it.readText() }

    companion object {
        private const val TAG = "EpubWebViewWrapper"
        private const val READER_SCRIPT = "reader.js"
        private const val STYLE_ID = "reader-style"

        /** WebView classes whose first page load is repeated once. */
        private val firstLoadingSkippedClasses by lazy(EpubWebViewWrapperCompanionFirstLoadingSkippedClassesClosure2)

        private fun unquote(value: String?): String = when {
            value == null || value == "null" -> ""
            value.startsWith("\"") -> JSONArray("[$value]").getString(0)
            else -> value
        }

        private fun linkOf(json: String): EpubLink? {
            if (json.isEmpty() || json == "null") return null
            val data = JSONObject(json)
            val rects = data.optJSONArray("anchorRects")
            val anchorRects = (0 until (rects?.length() ?: 0)).map {
                val rect = rects!!.getJSONObject(it)
                RectF(rect.optDouble("left").toFloat(), rect.optDouble("top").toFloat(),
                    rect.optDouble("right").toFloat(), rect.optDouble("bottom").toFloat())
            }
            return EpubLink(data.getString("href"), anchorRects, data.optString("title").ifEmpty { null },
                data.optBoolean("isFootnote"))
        }
    }
}
