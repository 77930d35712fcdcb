/*
 * Acts as a logging front layer over an AirbridgeInstance: each overridden AirbridgeFunctions
 * method writes an info line to this object's own AbTimber tree and then forwards to the wrapped
 * instance, returning its result unchanged. The init block must run before any method, because
 * every method looks up its tree by the same tagOf(this) key the init block plants under. Shorter
 * overloads only fill missing callbacks or maps with null and call the fullest overload, so one
 * call writes one log line. A few methods change shape on the way through: clear and remove calls
 * become setter calls with null, and the vendor-specific fetch calls pass a fixed source key to a
 * shared instance method.
 */
package co.ab180.airbridge

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import co.ab180.airbridge.common.AdvertisingIdInfo
import co.ab180.airbridge.common.AirbridgeTrackingBlocklist
import co.ab180.airbridge.common.AirbridgeTrackingLink
import co.ab180.airbridge.common.Event
import co.ab180.airbridge.common.OnFailure
import co.ab180.airbridge.common.OnSuccess
import co.ab180.airbridge.common.ReferrerDetails
import co.ab180.airbridge.core.common.log.AbTimber
import co.ab180.airbridge.internal.AirbridgeFunctions
import co.ab180.airbridge.internal.AirbridgeInstance
import co.ab180.airbridge.internal.log.nameOf
import co.ab180.airbridge.internal.model.DeferredDeeplink
import co.ab180.airbridge.internal.network.model.ActorType
import co.ab180.airbridge.internal.util.tagOf
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Deferred
import java.io.IOException

/**
 * Logs every public API call and delegates it to the wrapped [AirbridgeInstance].
 */
internal open class AirbridgeInterface(internal val instance: AirbridgeInstance = AirbridgeInstance()) :
    AirbridgeFunctions {
    /**
     * Runs once per construction. It shares the tag with the wrapped instance and registers a
     * logger tree under the key that every method below passes to AbTimber.getTree.
     */
    init {
        // The wrapped instance gets the same tag as this wrapper, so its work can be linked back
        // to this wrapper.
        instance.tag = tagOf(this)

        // javaClass is the runtime class, so a subclass of this open class names its tree after
        // the subclass rather than after AirbridgeInterface.
        AbTimber.plant(
            key = tagOf(this),
            tree = AbTimber.Tree(javaClass.nameOf())
        )
    }

    /**
     * Logs the item's value rather than the enum object itself, then hands the item to the
     * instance unchanged.
     */
    final override fun allowTrackingItem(item: AirbridgeTrackingBlocklist) {
        AbTimber.getTree(tagOf(this)).i("{allowTrackingItem} is called: {${item.value}}")

        instance.allowTrackingItem(item)
    }

    final override fun blockTrackingItem(item: AirbridgeTrackingBlocklist) {
        AbTimber.getTree(tagOf(this)).i("{blockTrackingItem} is called: {${item.value}}")

        instance.blockTrackingItem(item)
    }

    final override fun clearDeviceAlias() {
        AbTimber.getTree(tagOf(this)).i("{clearDeviceAlias} is called")

        instance.clearDeviceAlias()
    }

    final override fun clearUser() {
        AbTimber.getTree(tagOf(this)).i("{clearUser} is called")

        instance.clearUser()
    }

    final override fun clearUserAlias() {
        AbTimber.getTree(tagOf(this)).i("{clearUserAlias} is called")

        instance.clearUserAlias()
    }

    final override fun clearUserAttributes() {
        AbTimber.getTree(tagOf(this)).i("{clearUserAttributes} is called")

        instance.clearUserAttributes()
    }

    /**
     * There is no separate clear call on the instance: clearing is passed on as
     * setUserEmail(null), while setUserEmail below always passes a non-null value.
     */
    final override fun clearUserEmail() {
        AbTimber.getTree(tagOf(this)).i("{clearUserEmail} is called")

        instance.setUserEmail(null)
    }

    /**
     * Same pattern as clearUserEmail: the user ID is cleared by setting it to null.
     */
    final override fun clearUserID() {
        AbTimber.getTree(tagOf(this)).i("{clearUserID} is called")

        instance.setUserID(null)
    }

    /**
     * The phone number is cleared by setting it to null, as with email and ID.
     */
    final override fun clearUserPhone() {
        AbTimber.getTree(tagOf(this)).i("{clearUserPhone} is called")

        instance.setUserPhone(null)
    }

    /**
     * Both short click overloads fill the missing callbacks with null and defer to the
     * three-argument version, which is the only one that logs.
     */
    final override fun click(trackingLink: Uri): Boolean {
        return click(trackingLink, null, null)
    }

    final override fun click(trackingLink: Uri, onSuccess: OnSuccess<Unit>): Boolean {
        return click(trackingLink, onSuccess, null)
    }

    final override fun click(
        trackingLink: Uri,
        onSuccess: OnSuccess<Unit>?,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(tagOf(this)).i("{click} is called")
        // The Uri is turned into its string form before forwarding. The Boolean comes straight
        // from instance.click.
        return instance.click(trackingLink.toString(), onSuccess, onFailure)
    }

    /**
     * onSuccess is required here, but the fuller overload it calls accepts null for both
     * callbacks.
     */
    final override fun createTrackingLink(
        channel: String,
        option: Map<String, Any>?,
        onSuccess: OnSuccess<AirbridgeTrackingLink>
    ) {
        createTrackingLink(channel, option, onSuccess, null)
    }

    final override fun createTrackingLink(
        channel: String,
        option: Map<String, Any>?,
        onSuccess: OnSuccess<AirbridgeTrackingLink>?,
        onFailure: OnFailure?
    ) {
        AbTimber.getTree(tagOf(this)).i("{createTrackingLink} is called")

        instance.createTrackingLink(channel, option, onSuccess, onFailure)
    }

    /**
     * Both arguments are written to the log in full before the script is built by the instance and
     * returned as is.
     */
    final override fun createWebInterfaceScript(webToken: String, postMessageScript: String): String {
        AbTimber.getTree(tagOf(this)).i("{createWebInterfaceScript} is called: {$webToken} {$postMessageScript}")

        return instance.createWebInterfaceScript(webToken, postMessageScript)
    }

    /**
     * The IOException is declared for Java callers. It can only come from instance.disableSDK,
     * since nothing here catches it.
     */
    @Throws(IOException::class)
    final override fun disableSDK() {
        AbTimber.getTree(tagOf(this)).i("{disableSDK} is called")

        instance.disableSDK()
    }

    final override fun enableSDK() {
        AbTimber.getTree(tagOf(this)).i("{enableSDK} is called")

        instance.enableSDK()
    }

    /**
     * Every fetch method pairs a one-callback overload with a two-callback one. The short form
     * passes a null onFailure, and the Boolean result comes from the instance.
     */
    final override fun fetchAirbridgeGeneratedUUID(onSuccess: OnSuccess<String>): Boolean {
        return fetchAirbridgeGeneratedUUID(onSuccess, null)
    }

    final override fun fetchAirbridgeGeneratedUUID(
        onSuccess: OnSuccess<String>?,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(tagOf(this)).i("{fetchAirbridgeGeneratedUUID} is called")

        return instance.fetchAirbridgeGeneratedUUID(onSuccess, onFailure)
    }

    final override fun fetchAmazonAdvertisingIdInfo(onSuccess: OnSuccess<AdvertisingIdInfo>): Boolean {
        return fetchAmazonAdvertisingIdInfo(onSuccess, null)
    }

    final override fun fetchAmazonAdvertisingIdInfo(
        onSuccess: OnSuccess<AdvertisingIdInfo>?,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(tagOf(this)).i("{fetchAmazonAdvertisingIdInfo} is called")

        // Amazon, Google and Huawei advertising IDs all go through one instance method, chosen by
        // the source key "amazon", "google" or "huawei".
        return instance.fetchAdvertisingIdInfo("amazon", onSuccess, onFailure)
    }

    final override fun fetchDeviceUUID(onSuccess: OnSuccess<String>): Boolean {
        return fetchDeviceUUID(onSuccess, null)
    }

    final override fun fetchDeviceUUID(onSuccess: OnSuccess<String>?, onFailure: OnFailure?): Boolean {
        AbTimber.getTree(tagOf(this)).i("{fetchDeviceUUID} is called")

        return instance.fetchDeviceUUID(onSuccess, onFailure)
    }

    final override fun fetchGalaxyStoreInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean {
        return fetchGalaxyStoreInstallReferrerDetails(onSuccess, null)
    }

    final override fun fetchGalaxyStoreInstallReferrerDetails(
        onSuccess: OnSuccess<ReferrerDetails>?,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(tagOf(this)).i("{fetchGalaxyStoreInstallReferrerDetails} is called")

        // Install referrer details share one instance method, selected by the keys "galaxy_store",
        // "google", "huawei" and "meta".
        return instance.fetchReferrerDetails("galaxy_store", onSuccess, onFailure)
    }

    final override fun fetchGoogleAdvertisingIdInfo(onSuccess: OnSuccess<AdvertisingIdInfo>): Boolean {
        return fetchGoogleAdvertisingIdInfo(onSuccess, null)
    }

    final override fun fetchGoogleAdvertisingIdInfo(
        onSuccess: OnSuccess<AdvertisingIdInfo>?,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(tagOf(this)).i("{fetchGoogleAdvertisingIdInfo} is called")

        return instance.fetchAdvertisingIdInfo("google", onSuccess, onFailure)
    }

    final override fun fetchGoogleInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean {
        return fetchGoogleInstallReferrerDetails(onSuccess, null)
    }

    final override fun fetchGoogleInstallReferrerDetails(
        onSuccess: OnSuccess<ReferrerDetails>?,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(tagOf(this)).i("{fetchGoogleInstallReferrerDetails} is called")

        return instance.fetchReferrerDetails("google", onSuccess, onFailure)
    }

    final override fun fetchHuaweiAdvertisingIdInfo(onSuccess: OnSuccess<AdvertisingIdInfo>): Boolean {
        return fetchHuaweiAdvertisingIdInfo(onSuccess, null)
    }

    final override fun fetchHuaweiAdvertisingIdInfo(
        onSuccess: OnSuccess<AdvertisingIdInfo>?,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(tagOf(this)).i("{fetchHuaweiAdvertisingIdInfo} is called")

        return instance.fetchAdvertisingIdInfo("huawei", onSuccess, onFailure)
    }

    final override fun fetchHuaweiInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean {
        return fetchHuaweiInstallReferrerDetails(onSuccess, null)
    }

    final override fun fetchHuaweiInstallReferrerDetails(
        onSuccess: OnSuccess<ReferrerDetails>?,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(tagOf(this)).i("{fetchHuaweiInstallReferrerDetails} is called")

        return instance.fetchReferrerDetails("huawei", onSuccess, onFailure)
    }

    final override fun fetchMetaInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean {
        return fetchMetaInstallReferrerDetails(onSuccess, null)
    }

    final override fun fetchMetaInstallReferrerDetails(
        onSuccess: OnSuccess<ReferrerDetails>?,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(tagOf(this)).i("{fetchMetaInstallReferrerDetails} is called")

        return instance.fetchReferrerDetails("meta", onSuccess, onFailure)
    }

    /**
     * The Intent is passed on whole. Only the two-callback overload logs.
     */
    final override fun handleDeeplink(intent: Intent, onSuccess: OnSuccess<Uri>): Boolean {
        return handleDeeplink(intent, onSuccess, null)
    }

    final override fun handleDeeplink(
        intent: Intent,
        onSuccess: OnSuccess<Uri>?,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(tagOf(this)).i("{handleDeeplink} is called")

        return instance.handleDeeplink(intent, onSuccess, onFailure)
    }

    final override fun handleDeferredDeeplink(onSuccess: OnSuccess<Uri?>): Boolean {
        return handleDeferredDeeplink(onSuccess, null)
    }

    /**
     * This form passes no app list, so the instance handles the deferred deeplink for itself
     * alone; compare the list form below.
     */
    final override fun handleDeferredDeeplink(
        onSuccess: OnSuccess<Uri?>?,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(tagOf(this)).i("{handleDeferredDeeplink} is called")
        return instance.handleDeferredDeeplink(onSuccess, onFailure)
    }

    final override fun handleDeferredDeeplink(
        apps: List<AirbridgeInterface>,
        onSuccess: OnSuccess<Uri?>
    ): Boolean {
        return handleDeferredDeeplink(apps, onSuccess, null)
    }

    /**
     * The list form always includes this wrapper in the app list it passes on. For example, [a, b]
     * becomes [a, b, this], [a, this] is passed as given, and an empty list becomes [this].
     */
    final override fun handleDeferredDeeplink(
        apps: List<AirbridgeInterface>,
        onSuccess: OnSuccess<Uri?>?,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(tagOf(this)).i("{handleDeferredDeeplink} is called")

        // Make sure this instance takes part in the deferred deeplink handling
        val appsCasting: List<AirbridgeInterface> = if (apps.contains(this@AirbridgeInterface).not()) {
            // A new mutable copy is made, so the caller's list is never changed. Entries already
            // in it, including any duplicates, keep their order, and this wrapper is added last.
            apps.toMutableList().apply {
                add(this@AirbridgeInterface)
            }
        } else {
            apps
        }
        return instance.handleDeferredDeeplink(appsCasting, onSuccess, onFailure)
    }

    /**
     * The raw command string is logged before the instance parses and runs it.
     */
    final override fun handleWebInterfaceCommand(command: String) {
        AbTimber.getTree(tagOf(this)).i("{handleWebInterfaceCommand} is called: {$command}")

        instance.handleWebInterfaceCommand(command)
    }

    /**
     * Impression follows the click pattern: the short overloads fill the callbacks with null, and
     * only the fullest one logs and converts the Uri to a string.
     */
    final override fun impression(trackingLink: Uri): Boolean {
        return impression(trackingLink, null, null)
    }

    final override fun impression(trackingLink: Uri, onSuccess: OnSuccess<Unit>): Boolean {
        return impression(trackingLink, onSuccess, null)
    }

    final override fun impression(
        trackingLink: Uri,
        onSuccess: OnSuccess<Unit>?,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(tagOf(this)).i("{impression} is called")

        return instance.impression(trackingLink.toString(), onSuccess, onFailure)
    }

    /**
     * The public name differs from the instance method: the work is done by instance.initialize
     * with the same Application and option.
     */
    final override fun initializeSDK(app: Application, option: AirbridgeOption) {
        AbTimber.getTree(tagOf(this)).i("{initializeSDK} is called")

        instance.initialize(app, option)
    }

    final override fun isInAppPurchaseTrackingEnabled(): Boolean {
        AbTimber.getTree(tagOf(this)).i("{isInAppPurchaseTrackingEnabled} is called")

        return instance.isInAppPurchaseTrackingEnabled()
    }

    /**
     * Maps to instance.isEnabled. Like the other query methods, it logs on every call, even though
     * it changes nothing.
     */
    final override fun isSDKEnabled(): Boolean {
        AbTimber.getTree(tagOf(this)).i("{isSDKEnabled} is called")

        return instance.isEnabled()
    }

    final override fun isTrackingEnabled(): Boolean {
        AbTimber.getTree(tagOf(this)).i("{isTrackingEnabled} is called")

        return instance.isTrackingEnabled()
    }

    /**
     * The message is logged through its string form, then the instance decides whether it is an
     * uninstall-tracking notification.
     */
    final override fun isUninstallTrackingNotification(remoteMessage: RemoteMessage): Boolean {
        AbTimber.getTree(tagOf(this)).i("{isUninstallTrackingNotification} is called: {$remoteMessage}")

        return instance.isUninstallTrackingNotification(remoteMessage)
    }

    final override fun registerPushToken(token: String) {
        AbTimber.getTree(tagOf(this)).i("{registerPushToken} is called: {$token}")

        instance.registerPushToken(token)
    }

    final override fun removeDeviceAlias(key: String) {
        AbTimber.getTree(tagOf(this)).i("{removeDeviceAlias} is called: {$key}")

        instance.removeDeviceAlias(key)
    }

    /**
     * Unlike removeDeviceAlias, which has its own instance method, a user alias is removed by
     * setting its value to null.
     */
    final override fun removeUserAlias(key: String) {
        AbTimber.getTree(tagOf(this)).i("{removeUserAlias} is called: {$key}")

        instance.setUserAlias(key, null)
    }

    /**
     * An attribute is removed by passing null as its value to the instance's setUserAttribute.
     */
    final override fun removeUserAttribute(key: String) {
        AbTimber.getTree(tagOf(this)).i("{removeUserAttribute} is called: {$key}")

        instance.setUserAttribute(key, null)
    }

    /**
     * This method is internal rather than an override and writes no log line. It returns the
     * instance's Deferred as is, so the caller decides when to await it.
     */
    internal fun requestDeferredDeeplink(): Deferred<DeferredDeeplink?> {
        return instance.getDeferredUserData()
    }

    final override fun setDeviceAlias(key: String, value: String) {
        AbTimber.getTree(tagOf(this)).i("{setDeviceAlias} is called: {$key} {$value}")

        instance.setDeviceAlias(key, value)
    }

    final override fun setUserAlias(key: String, value: String) {
        AbTimber.getTree(tagOf(this)).i("{setUserAlias} is called: {$key} {$value}")

        instance.setUserAlias(key, value)
    }

    /**
     * Each typed overload forwards the value with its own static type, so the instance receives
     * the Kotlin type the caller used.
     */
    final override fun setUserAttribute(key: String, value: Double) {
        AbTimber.getTree(tagOf(this)).i("{setUserAttribute} is called: {$key} {$value}")

        instance.setUserAttribute(key, value)
    }

    final override fun setUserAttribute(key: String, value: Float) {
        AbTimber.getTree(tagOf(this)).i("{setUserAttribute} is called: {$key} {$value}")

        instance.setUserAttribute(key, value)
    }

    final override fun setUserAttribute(key: String, value: Int) {
        AbTimber.getTree(tagOf(this)).i("{setUserAttribute} is called: {$key} {$value}")

        instance.setUserAttribute(key, value)
    }

    final override fun setUserAttribute(key: String, value: Long) {
        AbTimber.getTree(tagOf(this)).i("{setUserAttribute} is called: {$key} {$value}")

        instance.setUserAttribute(key, value)
    }

    /**
     * This is the only typed setUserAttribute overload whose value may be null. Whatever it is
     * given is forwarded unchanged.
     */
    final override fun setUserAttribute(key: String, value: String?) {
        AbTimber.getTree(tagOf(this)).i("{setUserAttribute} is called: {$key} {$value}")

        instance.setUserAttribute(key, value)
    }

    final override fun setUserAttribute(key: String, value: Boolean) {
        AbTimber.getTree(tagOf(this)).i("{setUserAttribute} is called: {$key} {$value}")

        instance.setUserAttribute(key, value)
    }

    /**
     * The email here is non-null. A null email reaches the instance only through clearUserEmail.
     */
    final override fun setUserEmail(email: String) {
        AbTimber.getTree(tagOf(this)).i("{setUserEmail} is called: {$email}")

        instance.setUserEmail(email)
    }

    final override fun setUserID(id: String) {
        AbTimber.getTree(tagOf(this)).i("{setUserID} is called: {$id}")

        instance.setUserID(id)
    }

    final override fun setUserPhone(phone: String) {
        AbTimber.getTree(tagOf(this)).i("{setUserPhone} is called: {$phone}")

        instance.setUserPhone(phone)
    }

    /**
     * Both the WebView, through its string form, and the token are logged before the instance
     * attaches the interface.
     */
    final override fun setWebInterface(webView: WebView, webToken: String) {
        AbTimber.getTree(tagOf(this)).i("{setWebInterface} is called: {$webView} {$webToken}")

        instance.setWebInterface(webView, webToken)
    }

    /**
     * Starting and stopping in-app purchase tracking are separate calls from the general
     * startTracking and stopTracking below.
     */
    final override fun startInAppPurchaseTracking() {
        AbTimber.getTree(tagOf(this)).i("{startInAppPurchaseTracking} is called")

        instance.startInAppPurchaseTracking()
    }

    /**
     * Forwards with no arguments. The tracking state itself is kept by the instance.
     */
    final override fun startTracking() {
        AbTimber.getTree(tagOf(this)).i("{startTracking} is called")

        instance.startTracking()
    }

    final override fun stopInAppPurchaseTracking() {
        AbTimber.getTree(tagOf(this)).i("{stopInAppPurchaseTracking} is called")

        instance.stopInAppPurchaseTracking()
    }

    final override fun stopTracking() {
        AbTimber.getTree(tagOf(this)).i("{stopTracking} is called")

        instance.stopTracking()
    }

    /**
     * Each missing attribute map is filled with null, and the call goes to the three-argument
     * form, which alone logs.
     */
    final override fun trackEvent(category: String) {
        trackEvent(category, null, null)
    }

    final override fun trackEvent(category: String, semanticAttributes: Map<String, Any?>?) {
        trackEvent(category, semanticAttributes, null)
    }

    final override fun trackEvent(
        category: String,
        semanticAttributes: Map<String, Any?>?,
        customAttributes: Map<String, Any?>?
    ) {
        AbTimber.getTree(tagOf(this)).i("{trackEvent} is called: {$category} {$semanticAttributes} {$customAttributes}")

        // Every event tracked through this wrapper is tagged ActorType.USER. The category and both
        // maps go into one Event, and the third argument to the instance is always null.
        instance.trackEvent(ActorType.USER, Event(category, semanticAttributes, customAttributes), null)
    }

}
