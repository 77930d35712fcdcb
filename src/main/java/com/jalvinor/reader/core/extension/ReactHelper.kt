package com.jalvinor.reader.core.extension

import android.content.Context
import android.graphics.RectF
import android.util.SizeF
import android.view.View
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.jalvinor.reader.core.RNBaseReaderView
import com.jalvinor.reader.core.RNPageEffect
import com.jalvinor.reader.core.PageEffect

/** Sends a direct event of the view with [id] to JS. */
@Suppress("DEPRECATION")
fun ReactContext.receive(id: Int, event: String, map: WritableMap? = null) {
    getJSModule(RCTEventEmitter::class.java)?.receiveEvent(id, event, map)
}

/** Finds the view of [tag] on the UI thread and hands it to [onSuccess], or calls [onFail]. */
inline fun <reified T : View> ReactContext.withView(tag: Int, crossinline onSuccess: (T) -> Unit, crossinline onFail: () -> Unit) {
    val context = this
    runOnUiThread {
        val view = runCatching { UIManagerHelper.getUIManagerForReactTag(context, tag)?.resolveView(tag) }.getOrNull()
        if (view is T) onSuccess(view) else onFail()
    }
}

@JvmName("withReaderView")
fun withView(context: ReactContext, tag: Int, onSuccess: (RNBaseReaderView<*, *, *, *, *, *>) -> Unit, onFail: () -> Unit) =
    context.withView<RNBaseReaderView<*, *, *, *, *, *>>(tag, onSuccess, onFail)

/** The safe-area insets of the current activity's window. */
fun getSafeAreaInsets(context: ReactContext): RectF =
    context.currentActivity?.window?.decorView?.safeAreaInsets ?: RectF()

fun getScreenSize(view: View): SizeF = view.screenSize

fun RNPageEffect.valueOf(): PageEffect = com.jalvinor.reader.core.valueOf(this)

/** The version code of the WebView package the system uses, or 0 if there is none. */
fun Context.getSystemWebViewVersionCode(useCache: Boolean): Long {
    if (useCache && cachedWebViewVersionCode > 0) return cachedWebViewVersionCode
    cachedWebViewVersionCode = runCatching { android.webkit.WebView.getCurrentWebViewPackage()?.longVersionCode }.getOrNull() ?: 0L
    return cachedWebViewVersionCode
}

private var cachedWebViewVersionCode = 0L
