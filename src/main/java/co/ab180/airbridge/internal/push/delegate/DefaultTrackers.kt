/*
 * Default delegate implementations for one qualifier. DefaultPurchaseTracker forwards device-alias
 * and blocklist calls to UserDataManager and reads the device UUIDs on that manager's worker;
 * DefaultInteractionTracker turns clicks and impressions into EventBuffer.trackLink calls;
 * EventItemBinding forwards web-bridge calls to WebBridgeHandler and AirbridgeJavascriptInterface.
 */
package co.ab180.airbridge.internal.push.delegate

import android.webkit.WebView
import co.ab180.airbridge.common.AirbridgeTrackingBlocklist
import co.ab180.airbridge.common.OnFailure
import co.ab180.airbridge.common.OnSuccess
import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.internal.EventBuffer
import co.ab180.airbridge.internal.UserDataManager
import co.ab180.airbridge.internal.hybrid.AirbridgeJavascriptInterface
import co.ab180.airbridge.internal.hybrid.WebBridgeHandler
import co.ab180.airbridge.internal.network.model.EventType

internal class DefaultPurchaseTracker(qualifierName: String) : PurchaseTracker {
    private val user by DebrisComponent.inject<UserDataManager>(named(qualifierName))

    override fun allowTrackingItem(item: AirbridgeTrackingBlocklist) = user.allowTrackingItem(item)
    override fun blockTrackingItem(item: AirbridgeTrackingBlocklist) = user.blockTrackingItem(item)
    override fun clearDeviceAlias() = user.clearDeviceAlias()
    override fun removeDeviceAlias(alias: String) = user.removeDeviceAlias(alias)
    override fun setDeviceAlias(key: String, value: String) = user.setDeviceAlias(key, value)

    /**
     * Reads the stored value under the key "deviceUUID"; a null value reaches onFailure as "no
     * value".
     */
    override fun fetchDeviceUUID(onSuccess: OnSuccess<String>?, onFailure: OnFailure?): Boolean =
        fetch(onSuccess, onFailure) { user.fetchValue("deviceUUID") }

    override fun fetchAirbridgeGeneratedUUID(onSuccess: OnSuccess<String>?, onFailure: OnFailure?): Boolean =
        fetch(onSuccess, onFailure) { user.fetchValue("airbridgeGeneratedUUID") }

    /**
     * Work runs only on the worker of UserDataManagerImpl. If the injected manager is another
     * type, or the chain yields null, nothing runs, no callback fires and false is returned;
     * otherwise true is returned at once and the result comes later through a callback.
     */
    private fun fetch(onSuccess: OnSuccess<String>?, onFailure: OnFailure?, block: suspend () -> String?): Boolean {
        (user as? co.ab180.airbridge.internal.UserDataManagerImpl)?.worker?.launch {
            runCatching { block() ?: throw IllegalStateException("no value") }
                .onSuccess { onSuccess?.invoke(it) }
                .onFailure { onFailure?.invoke(it) }
        } ?: return false
        return true
    }
}

internal class DefaultInteractionTracker(qualifierName: String) : InteractionTracker {
    private val trackingComponent by DebrisComponent.inject<EventBuffer>(named(qualifierName))

    /**
     * Returns whatever trackLink returns; the caller's category travels with the CLICK type, and
     * impression below does the same with IMPRESSION.
     */
    override fun click(eventCategory: String, onSuccess: OnSuccess<Unit>?, onFailure: OnFailure?): Boolean =
        trackingComponent.trackLink(EventType.CLICK, eventCategory, onSuccess, onFailure)

    override fun impression(eventCategory: String, onSuccess: OnSuccess<Unit>?, onFailure: OnFailure?): Boolean =
        trackingComponent.trackLink(EventType.IMPRESSION, eventCategory, onSuccess, onFailure)
}

/** Binds the SDK's events to a web page's own events through the web interface. */
internal class EventItemBinding(qualifierName: String) : AttributionTracker {
    private val handler by DebrisComponent.inject<WebBridgeHandler>(named(qualifierName))
    private val javascriptInterface by DebrisComponent.inject<AirbridgeJavascriptInterface>(named(qualifierName))

    override fun createWebInterfaceScript(webToken: String, postMessageScript: String): String =
        handler.createWebInterfaceScript(webToken, postMessageScript)

    override fun handleWebInterfaceCommand(command: String) = handler.handleWebInterfaceCommand(command)

    /**
     * Besides injecting the script, this turns on JavaScript for the WebView and registers the
     * AirbridgeAndroid interface.
     */
    override fun setWebInterface(webView: WebView, webToken: String) = javascriptInterface.attach(webView, webToken)
}
