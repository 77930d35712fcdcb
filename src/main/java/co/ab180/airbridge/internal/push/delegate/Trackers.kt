/*
 * Declares the delegate interfaces a Module can hold, one per role: user identity, device
 * identity, push-token reporting, tracking and deferred links, and the WebView bridge. Methods
 * returning Boolean take success and failure callbacks; in DefaultPurchaseTracker that Boolean
 * says whether the lookup was started, and the answer comes through a callback.
 */
package co.ab180.airbridge.internal.push.delegate

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import co.ab180.airbridge.AirbridgeInterface
import co.ab180.airbridge.common.AirbridgeTrackingBlocklist
import co.ab180.airbridge.common.AirbridgeTrackingLink
import co.ab180.airbridge.common.OnFailure
import co.ab180.airbridge.common.OnSuccess
import co.ab180.airbridge.internal.model.DeferredDeeplink
import kotlinx.coroutines.Deferred

/** The user's identity: id, email, phone, aliases and attributes. */
interface InstallTracker {
    /**
     * The value is untyped and nullable, so which types are accepted is up to the implementation.
     */
    fun setUserAttribute(key: String, value: Any?)
    fun clearUser()
    fun clearUserAlias()
    fun clearUserAttributes()
    fun setUserAlias(key: String, value: String?)
    fun setUserEmail(email: String?)
    fun setUserID(id: String?)
    fun setUserPhone(phone: String?)
}

/** The device's identity: aliases, blocked ad ids and the device's UUIDs. */
internal interface PurchaseTracker {
    fun allowTrackingItem(item: AirbridgeTrackingBlocklist)
    fun blockTrackingItem(item: AirbridgeTrackingBlocklist)
    fun clearDeviceAlias()
    fun removeDeviceAlias(alias: String)
    fun setDeviceAlias(key: String, value: String)
    fun fetchDeviceUUID(onSuccess: OnSuccess<String>?, onFailure: OnFailure?): Boolean
    fun fetchAirbridgeGeneratedUUID(onSuccess: OnSuccess<String>?, onFailure: OnFailure?): Boolean
}

interface Reporter {
    fun registerPushToken(token: String)
}

/** Deep links and tracking links. */
internal interface TrackingLinkHandler {
    fun createTrackingLink(
        channel: String,
        option: Map<String, Any>?,
        onSuccess: OnSuccess<AirbridgeTrackingLink>?,
        onFailure: OnFailure?
    )
    fun getDeferredLink(): Deferred<DeferredDeeplink>
    fun handleDeeplink(intent: Intent, onSuccess: OnSuccess<Uri>?, onFailure: OnFailure?): Boolean
    /**
     * Success is typed Uri?, so a deferred-link lookup can succeed with no link.
     */
    fun handleDeferredDeeplink(onSuccess: OnSuccess<Uri?>?, onFailure: OnFailure?): Boolean
    /**
     * Same as the overload above, with a list of AirbridgeInterface instances added.
     */
    fun handleDeferredDeeplink(apps: List<AirbridgeInterface>, onSuccess: OnSuccess<Uri?>?, onFailure: OnFailure?): Boolean
}

/** The bridge to the SDK's web interface in a WebView. */
internal interface AttributionTracker {
    /**
     * Signatures match WebBridgeHandler's two methods, which EventItemBinding forwards to
     * unchanged.
     */
    fun createWebInterfaceScript(webToken: String, postMessageScript: String): String
    fun handleWebInterfaceCommand(command: String)
    fun setWebInterface(webView: WebView, webToken: String)
}
