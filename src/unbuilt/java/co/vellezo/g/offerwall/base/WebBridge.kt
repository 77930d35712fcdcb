/*
 * Lets page scripts in a WebView call into the hosting activity through @JavascriptInterface
 * methods, which WebView runs off the UI thread. Results come back in one of two ways: as a direct
 * return value, or asynchronously as objectName.callback(success, payload) evaluated in the page.
 * Dialogs and alerts are posted to the UI thread as WebBridgeAction or WebBridgeAlertAction
 * runnables. URLs are handed to VellezoUriParser.
 */
package co.vellezo.g.offerwall.base

import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView

import co.vellezo.g.offerwall.base.ui.web.AOGWebActivity
import co.vellezo.g.offerwall.base.utils.VellezoUriParser
import co.vellezo.offerwall.common.ext.aoToJSONObject
import co.vellezo.offerwall.common.log.AOLogger

import org.json.JSONObject

import unnamed.AppUtils
import unnamed.WebBridgeAction
import unnamed.WebBridgeAlertAction
import unnamed.WebBridgeListener

class WebBridge(val activity: AOGWebActivity, val webView: WebView, val listener: WebBridgeListener) {
    val uiActivity: AOGWebActivity = activity

    /**
     * The payload is spliced into the script as is, so it must already be a JavaScript literal;
     * for example, objectName bridge and payload {"uid":"a1"} give bridge.callback(true,
     * {"uid":"a1"}).
     */
    fun evaluateCallback(objectName: String?, payload: String?, success: Boolean) {
        AppUtils.evaluateJavascriptOnMain(webView, "$objectName.callback($success, $payload)")
    }

    @JavascriptInterface
    fun close(): Boolean {
        return try {
            uiActivity.finish()
            true
        } catch (e: Exception) {
            false
        }
    }

    @JavascriptInterface
    fun getUid(objectName: String) {
        // Resolves to the no-argument getUid below; a null uid is answered with failure and an
        // empty object.
        val uid = getUid() ?: run {
            evaluateCallback(objectName, "{}", false)
            return
        }

        // Any exception while building or sending the payload is reported to the page as failure
        // with an empty object.
        runCatching {
            val payload = JSONObject().apply { put("uid", uid) }.toString()
            evaluateCallback(objectName, payload, true)
        }.onFailure {
            evaluateCallback(objectName, "{}", false)
        }
    }

    @JavascriptInterface
    fun open(url: String, extra: String): Boolean {
        return try {
            AOLogger.i("open :$url")
            // runProcess is tried only when runAction returns false, and any exception from
            // parsing or handling yields false.
            VellezoUriParser.runAction(activity, Uri.parse(url)) || VellezoUriParser.runProcess(activity, Uri.parse(url))
        } catch (e: Exception) {
            false
        }
    }

    @JavascriptInterface
    fun openExternal(url: String, extra: String): Boolean {
        // Unlike open, this has no try/catch, so exceptions from parsing or handling are not
        // turned into false.
        return VellezoUriParser.runProcess(activity, Uri.parse(url))
    }

    @JavascriptInterface
    fun perform(url: String): Boolean {
        return VellezoUriParser.runProcess(activity, Uri.parse(url))
    }

    @JavascriptInterface
    fun showAlert(title: String, message: String) {
        // Posted to the UI thread because the dialog cannot be shown from the bridge thread.
        uiActivity.runOnUiThread(WebBridgeAction(3, this, title, message))
    }

    @JavascriptInterface
    fun showDialog(title: String, json: String) {
        // The JSON text is converted with aoToJSONObject on the bridge thread, before the action
        // is posted.
        uiActivity.runOnUiThread(WebBridgeAction(4, this, title, json.aoToJSONObject()))
    }

    // alert 띄우기
    @JavascriptInterface
    fun showAlert(message: String) {
        uiActivity.runOnUiThread(WebBridgeAlertAction(this, message, 12))
    }

    @JavascriptInterface
    fun getUid(): String? = runCatching { VellezoGlobalBase.uid }.getOrNull()
}
