/*
 * Exposes methods that JavaScript in a WebView page can call to read the uid, show dialogs, open
 * or run URIs and close the activity. Such calls arrive off the UI thread, so dialog work is
 * posted with runOnUiThread. The callback variants answer by running script in the same WebView,
 * through invokeJsCallback or by sending the callback text directly.
 */
package co.vellezo.offerwall.base

import android.content.DialogInterface
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import co.vellezo.g.offerwall.base.VellezoGlobalBase
import co.vellezo.g.offerwall.base.ui.web.AOGWebActivity
import co.vellezo.g.offerwall.base.utils.VellezoUriParser
import co.vellezo.offerwall.common.ext.aoToJSONObject
import co.vellezo.offerwall.common.log.AOLogger
import org.json.JSONObject

class WebBridge(
    private val activity: AOGWebActivity,
    private val webView: WebView,
    private val showDialog: WebDialogInvoker,
) {

    private val appCompatActivity: AppCompatActivity = activity

    //region Webview Bridge Javascript Interface
    @JavascriptInterface
    fun getUid(): String? = runCatching { VellezoGlobalBase.uid }.getOrNull()

    @JavascriptInterface
    fun showDialog(message: String, options: String) {
        val json = options.aoToJSONObject()
        appCompatActivity.runOnUiThread {
            // PositiveCallbackAction gets the parsed options and this bridge, and runs when the
            // dialog's positive button is clicked.
            val onPositiveClick = PositiveCallbackAction(json, this)
            showDialog(message, DialogInterface.OnClickListener { _, _ -> onPositiveClick.invoke() }, false)
        }
    }

    @JavascriptInterface
    fun showAlert(message: String) {
        appCompatActivity.runOnUiThread {
            showDialog(message, null, false)
        }
    }

    @JavascriptInterface
    fun open(uriString: String, options: String): Boolean {
        try {
            AOLogger.i("open :$uriString")
            val uri = Uri.parse(uriString)

            // runAction is tried first, and only when it returns false is the URI passed to
            // runProcess, whose result is returned; any exception ends in false.
            return if (VellezoUriParser.runAction(activity, uri)) {
                true
            } else {
                VellezoUriParser.runProcess(activity, Uri.parse(uriString))
            }

        } catch (e: Exception) {
        }
        return false
    }

    @JavascriptInterface
    fun openExternal(uriString: String, options: String): Boolean {
        return VellezoUriParser.runProcess(activity, Uri.parse(uriString))
    }

    @JavascriptInterface
    fun perform(uriString: String): Boolean {
        return VellezoUriParser.runProcess(activity, Uri.parse(uriString))
    }

    /**
     * finish is requested directly from the JavaScript thread; true means the call returned
     * without throwing.
     */
    @JavascriptInterface
    fun close(): Boolean {
        try {
            appCompatActivity.finish()
            return true
        } catch (e: Exception) {
        }

        return false
    }
    //endregion

    //region Webview Bridge Javascript Interface - Using callback
    @JavascriptInterface
    fun getUid(callback: String) {
        // getUid() is the no-argument overload, which gives null if reading the uid throws. With
        // no uid, or if building the JSON fails, the page gets false and {}; for uid abc and
        // callback cb it gets cb.callback(true, {"uid":"abc"}).
        getUid()?.let {
            runCatching {
                val result = JSONObject().apply {
                    put("uid", it)
                }.toString()
                invokeJsCallback(true, callback, result)
            }.onFailure {
                invokeJsCallback(false, callback, "{}")
            }
        } ?: invokeJsCallback(false, callback, "{}")
    }

    @JavascriptInterface
    fun showAlert(message: String, callback: String) {
        appCompatActivity.runOnUiThread {
            // Here the callback string itself is run as script on click, not wrapped by
            // invokeJsCallback.
            showDialog(message, DialogInterface.OnClickListener { _, _ ->
                webView.sendJavascript(callback)
            }, false)
        }
    }
    //endregion

    private fun invokeJsCallback(isSuccess: Boolean, callback: String, result: String) {
        // callback must name a JavaScript object with a callback method, and result is pasted in
        // as script text, so it must be a valid literal; for example cb, false and {} give
        // cb.callback(false, {}).
        val command = "$callback.callback($isSuccess, $result)"
        webView.sendJavascript(command)
    }
}
