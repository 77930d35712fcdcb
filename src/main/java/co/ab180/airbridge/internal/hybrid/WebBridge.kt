/*
 * Connects a WebView page to the SDK both ways. attach turns on JavaScript, registers the
 * interface object as AirbridgeAndroid and runs a script that installs window.AirbridgeNative,
 * whose postMessage stringifies its payload and hands it to that object. Each message then goes to
 * handleWebInterfaceCommand, which parses the JSON and forwards it to the token's EventBuffer or
 * UserDataManager.
 */
package co.ab180.airbridge.internal.hybrid

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import co.ab180.airbridge.common.Event
import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.core.common.log.AbTimber
import co.ab180.airbridge.core.common.parser.json.JSONTo
import co.ab180.airbridge.internal.EventBuffer
import co.ab180.airbridge.internal.UserDataManager
import co.ab180.airbridge.internal.network.model.ActorType
import co.ab180.airbridge.internal.network.model.EventType
import org.json.JSONObject

/** Builds the script a web page runs to reach the SDK, and runs the commands the page sends. */
internal interface WebBridgeHandler {
    fun createWebInterfaceScript(webToken: String, postMessageScript: String): String
    fun handleWebInterfaceCommand(command: String)
}

/** The object a WebView exposes to its page so the page's commands reach the SDK. */
internal interface AirbridgeJavascriptInterface {
    fun attach(webView: WebView, webToken: String)
}

internal class WebBridgeHandlerImpl(private val token: String) : WebBridgeHandler {
    /**
     * Looked up under the same token as the handler, so page commands reach that one instance's
     * buffer and user data.
     */
    private val buffer by DebrisComponent.inject<EventBuffer>(named(token))
    private val user by DebrisComponent.inject<UserDataManager>(named(token))

    /**
     * An AirbridgeNative object the page already has is reused. JSONObject.quote keeps quotes and
     * backslashes in the token inside a string literal, while postMessageScript is spliced in as
     * is and becomes the body of a function whose parameter is named payload.
     */
    override fun createWebInterfaceScript(webToken: String, postMessageScript: String): String =
        "(function(){var sdk=window.AirbridgeNative=window.AirbridgeNative||{};" +
            "sdk.webToken=${JSONObject.quote(webToken)};" +
            "sdk.postMessage=function(payload){$postMessageScript};})();"

    /** A command is `{"method": ..., "payload": {...}}`; unknown methods are logged and ignored. */
    override fun handleWebInterfaceCommand(command: String) {
        // Text that is not JSON is logged with the command and dropped, and no exception reaches
        // the page.
        val json = runCatching { JSONObject(command) }.getOrElse {
            AbTimber.getTree(token).w("Web interface command is not JSON: $command")
            return
        }
        // A missing payload becomes an empty object, so each optString below yields an empty
        // string; for example {"method":"setUserID"} calls setUserID with "".
        val payload = json.optJSONObject("payload") ?: JSONObject()
        when (json.optString("method")) {
            "trackEvent" -> buffer.trackEvent(
                EventType.UNDEFINED, ActorType.USER,
                Event(
                    payload.optString("category"),
                    payload.optJSONObject("semanticAttributes")?.let { JSONTo.toMap(it) },
                    payload.optJSONObject("customAttributes")?.let { JSONTo.toMap(it) },
                ),
                null
            )
            "setUserID" -> user.setUserID(payload.optString("id"))
            "setUserEmail" -> user.setUserEmail(payload.optString("email"))
            "setUserPhone" -> user.setUserPhone(payload.optString("phone"))
            "clearUser" -> user.clearUser()
            else -> AbTimber.getTree(token).w("Unknown web interface command: ${json.optString("method")}")
        }
    }
}

internal class AirbridgeJavascriptInterfaceImpl(private val token: String) : AirbridgeJavascriptInterface {
    private val handler by DebrisComponent.inject<WebBridgeHandler>(named(token))

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun attach(webView: WebView, webToken: String) {
        webView.settings.javaScriptEnabled = true
        // The page reaches this object as AirbridgeAndroid, the same name the postMessage script
        // passed in the next call uses.
        webView.addJavascriptInterface(this, "AirbridgeAndroid")
        webView.evaluateJavascript(
            handler.createWebInterfaceScript(webToken, "AirbridgeAndroid.postMessage(JSON.stringify(payload));"),
            null
        )
    }

    /**
     * Called by the page; it only forwards the raw string, so all parsing and checks happen in
     * handleWebInterfaceCommand.
     */
    @JavascriptInterface
    fun postMessage(command: String) = handler.handleWebInterfaceCommand(command)
}
