/*
 * Acts as the SDK's entry object: most public calls first check two atomic flags, initialized and
 * enabled, and only then forward to a tracking-module or analytics-module delegate, returning a
 * fixed default otherwise. `initialize` must run first; it sets up logging, the lifecycle channel
 * and the core under `tag`, and wires the modules only when the option enables the SDK.
 * `disableSDK` and `enableSDK` later flip the enabled flag and stop or restart the core and
 * modules in a fixed order. A few purchase-tracking, blocklist and uninstall-notification calls
 * skip the flag checks and depend only on whether their delegate exists.
 */
package co.ab180.airbridge.internal

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import co.ab180.airbridge.AirbridgeInterface
import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.common.AdvertisingIdInfo
import co.ab180.airbridge.common.AirbridgeTrackingBlocklist
import co.ab180.airbridge.common.AirbridgeTrackingLink
import co.ab180.airbridge.common.Event
import co.ab180.airbridge.common.OnFailure
import co.ab180.airbridge.common.OnSuccess
import co.ab180.airbridge.common.ReferrerDetails
import co.ab180.airbridge.core.common.log.AbTimber
import co.ab180.airbridge.core.lifecycle.Lifecycle
import co.ab180.airbridge.internal.log.LogBuffer
import co.ab180.airbridge.internal.model.DeferredDeeplink
import co.ab180.airbridge.internal.model.DeeplinkSource
import co.ab180.airbridge.internal.network.model.NetworkModel
import co.ab180.airbridge.internal.push.analytics.AirbridgeApi
import co.ab180.airbridge.internal.push.analytics.AnalyticsModule
import co.ab180.airbridge.internal.push.delegate.SdkFacade
import co.ab180.airbridge.internal.push.delegate.TrackingModule
import com.google.firebase.messaging.RemoteMessage
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * The core defaults to `AirbridgeSdkLoader`; a different `SdkModule` can be passed in the
 * constructor.
 */
internal class AirbridgeInstance(
    private val core: SdkModule = AirbridgeSdkLoader(),
) : SdkFacade, AirbridgeApi {

    /**
     * Passed as the logger tree key, lifecycle channel and core token, so set it before
     * `initialize`; all three share this one value.
     */
    var tag: String = ""

    /**
     * Stays null until `initialize` copies the option's name.
     */
    var name: String? = null

    private val initialized = AtomicBoolean(false)
    private val enabled = AtomicBoolean(false)

    /**
     * Its tracker properties are nullable and are reached with `?.`, so any call whose tracker is
     * absent does nothing or falls back to a default.
     */
    private var modules = TrackingModule()
    private var analyticsModule = AnalyticsModule()

    /**
     * When the check fails, the call is dropped and only the warning from `isInitialized` or
     * `isEnabled` is logged.
     */
    private fun runIfEnabled(function: () -> Unit) {
        if (isInitialized() && isEnabled()) function()
    }

    /**
     * `defaultValue` is evaluated by the caller before this check, even when the SDK is enabled.
     */
    private fun <T> callIfEnabled(function: () -> T, defaultValue: T): T =
        if (isInitialized() && isEnabled()) function() else defaultValue

    /**
     * Inside `run`, `this` is true when the flag is unset; the warning is logged in that case and
     * the negation is returned. The call is true only after `initialize`.
     */
    private fun isInitialized(): Boolean = initialized.get().not().run {
        if (this) {
            AbTimber.Forest.getTree(tag).w("Airbridge is not initialized")
        }
        !this
    }

    /**
     * If the instance is not initialized, this returns false with the "not initialized" warning
     * only, because `&&` skips the enabled check. Through `runIfEnabled`, `isInitialized` runs
     * twice, but it can only warn on the first run.
     */
    fun isEnabled(): Boolean = isInitialized() && enabled.get().not().run {
        if (this) {
            AbTimber.Forest.getTree(tag).w("Airbridge is not enabled")
        }
        !this
    }

    /**
     * Set-up steps run only once per instance; `disableSDK`/`enableSDK` toggle state afterwards.
     */
    fun initialize(application: Application, option: AirbridgeOption) {
        // `getAndSet` makes only the first caller continue, even with concurrent calls; a later
        // call just logs a warning. The flag is set before the steps below run.
        if (initialized.getAndSet(true)) {
            AbTimber.Forest.getTree(tag).w("Airbridge is already initialized")
            return
        }

        name = option.name

        // Log setup comes first so later steps log at the configured level.
        LogBuffer.flush(option.name, tag)
        AbTimber.Forest.getTree(tag).setLogLevel(option.logLevel.androidLogLevel)
        Lifecycle.addChannel(tag, option.lifecycleIntegration)

        // Set before `core.start` and the module wiring, so `startTracking` below sees the
        // configured state.
        enabled.set(option.isSdkEnabled)

        core.start(application = application, option = option, token = tag)
        AbTimber.Forest.getTree(tag).i("Airbridge is initialized")

        // With the SDK disabled, the modules stay unwired until `enableSDK` initializes them.
        if (option.isSdkEnabled) {
            modules.initialize(tag)
            analyticsModule.enable(tag = tag)
        }
        // `startTracking` goes through `runIfEnabled`, so with the SDK disabled this only logs the
        // "not enabled" warning.
        if (option.isAutoStartTrackingEnabled) {
            AbTimber.Forest.getTree(tag).i("startTracking signal is sent automatically")
            startTracking()
        }
    }

    override fun trackEvent(model: NetworkModel, event: Event, data: Map<String, Any?>?) =
        runIfEnabled {
            modules.eventTracker?.trackEvent(model, event, data)
        }

    override fun setUserAttribute(key: String, value: Any?) =
        runIfEnabled {
            modules.installTracker?.setUserAttribute(key, value)
        }

    override fun fetchAdvertisingIdInfo(
        key: String,
        onSuccess: OnSuccess<AdvertisingIdInfo>?,
        onFailure: OnFailure?
    ): Boolean = callIfEnabled({
        analyticsModule.advertisingModule?.fetchAdvertisingIdInfo(key, onSuccess, onFailure) ?: false
    }, false)

    /**
     * Not gated by the flags: this works before `initialize` or while disabled, and does nothing
     * if `purchaseTracker` is null.
     */
    override fun allowTrackingItem(item: AirbridgeTrackingBlocklist) = modules.purchaseTracker?.allowTrackingItem(item) ?: Unit

    override fun click(key: String, onSuccess: OnSuccess<Unit>?, onFailure: OnFailure?): Boolean =
        callIfEnabled({
            modules.interactionTracker?.click(key, onSuccess, onFailure) ?: false
        }, false)

    override fun blockTrackingItem(item: AirbridgeTrackingBlocklist) = modules.purchaseTracker?.blockTrackingItem(item) ?: Unit

    override fun impression(key: String, onSuccess: OnSuccess<Unit>?, onFailure: OnFailure?): Boolean =
        callIfEnabled({
            modules.interactionTracker?.impression(key, onSuccess, onFailure) ?: false
        }, false)

    override fun clearDeviceAlias() = runIfEnabled {
        modules.purchaseTracker?.clearDeviceAlias()
    }

    override fun clearUser() = runIfEnabled {
        modules.installTracker?.clearUser()
    }

    override fun clearUserAlias() = runIfEnabled {
        modules.installTracker?.clearUserAlias()
    }

    override fun clearUserAttributes() = runIfEnabled {
        modules.installTracker?.clearUserAttributes()
    }

    override fun createTrackingLink(
        key: String,
        params: Map<String, Any>?,
        onSuccess: OnSuccess<AirbridgeTrackingLink>?,
        onFailure: OnFailure?
    ) = runIfEnabled {
        modules.trackingLinkHandler?.createTrackingLink(key, params, onSuccess, onFailure)
    }

    /**
     * Returns an empty script string when the SDK is not enabled or `attributionTracker` is
     * absent.
     */
    override fun createWebInterfaceScript(key: String, value: String): String =
        callIfEnabled({
            modules.attributionTracker?.createWebInterfaceScript(key, value) ?: ""
        }, "")

    override fun fetchReferrerDetails(
        key: String,
        onSuccess: OnSuccess<ReferrerDetails>?,
        onFailure: OnFailure?
    ): Boolean = callIfEnabled({
        analyticsModule.referrerModule?.fetchReferrerDetails(key, onSuccess, onFailure) ?: false
    }, false)

    /**
     * Returns silently if not initialized; the "not initialized" warning is still logged.
     */
    @Throws(IOException::class)
    override fun disableSDK() {
        if (!isInitialized()) return

        // `getAndSet(false)` returns the previous value, so a second disable finds false and stops
        // here.
        if (enabled.getAndSet(false).not()) {
            AbTimber.Forest.getTree(tag).w("Airbridge is already disabled")
            return
        }
        // Order: the delegates are told first, then the analytics module and finally the core are
        // stopped.
        modules.sdkControl?.disableSDK()
        modules.start()
        analyticsModule.stop()
        core.stop()
        AbTimber.Forest.getTree(tag).i("Airbridge is disabled")
    }

    /**
     * Mirrors `disableSDK`: returns if not initialized, and a second enable is rejected by
     * `getAndSet`.
     */
    override fun enableSDK() {
        if (!isInitialized()) return

        if (enabled.getAndSet(true)) {
            AbTimber.Forest.getTree(tag).w("Airbridge is already enabled")
            return
        }
        // The core is re-enabled before the modules are rewired, and `sdkControl` is notified
        // last.
        core.enable(token = tag)
        modules.initialize(tag)
        analyticsModule.enable(tag = tag)
        modules.sdkControl?.enableSDK()
        AbTimber.Forest.getTree(tag).i("Airbridge is enabled")
    }

    override fun fetchAirbridgeGeneratedUUID(onSuccess: OnSuccess<String>?, onFailure: OnFailure?): Boolean
        = callIfEnabled({ modules.purchaseTracker?.fetchAirbridgeGeneratedUUID(onSuccess, onFailure) ?: false }, false)

    override fun fetchDeviceUUID(onSuccess: OnSuccess<String>?, onFailure: OnFailure?): Boolean =
        callIfEnabled({
            modules.purchaseTracker?.fetchDeviceUUID(onSuccess, onFailure) ?: false
        }, false)

    override fun handleDeeplink(intent: Intent, onSuccess: OnSuccess<Uri>?, onFailure: OnFailure?): Boolean = callIfEnabled({
        modules.trackingLinkHandler?.handleDeeplink(intent, onSuccess, onFailure) ?: false
    }, false)

    override fun handleDeferredDeeplink(onSuccess: OnSuccess<Uri?>?, onFailure: OnFailure?): Boolean = callIfEnabled({
        modules.trackingLinkHandler?.handleDeferredDeeplink(onSuccess, onFailure) ?: false
    }, false)

    override fun handleDeferredDeeplink(
        interfaces: List<AirbridgeInterface>,
        onSuccess: OnSuccess<Uri?>?,
        onFailure: OnFailure?
    ): Boolean = callIfEnabled({
        modules.trackingLinkHandler?.handleDeferredDeeplink(interfaces, onSuccess, onFailure) ?: false
    }, false)

    override fun handleWebInterfaceCommand(command: String) = runIfEnabled {
        modules.attributionTracker?.handleWebInterfaceCommand(command)
    }

    override fun isInAppPurchaseTrackingEnabled(): Boolean = callIfEnabled({
        modules.sdkControl?.isInAppPurchaseTrackingEnabled() ?: false
    }, false)

    override fun isTrackingEnabled(): Boolean = callIfEnabled({
        modules.sdkControl?.isTrackingEnabled() ?: false
    }, false)

    /**
     * Not gated by the flags: `uninstallNotificationChecker` is called without `?.`, so it is
     * checked even before `initialize`.
     */
    override fun isUninstallTrackingNotification(remoteMessage: RemoteMessage): Boolean =
        modules.uninstallNotificationChecker.isUninstallTrackingNotification(remoteMessage)

    override fun registerPushToken(token: String) = runIfEnabled {
        modules.reporter?.registerPushToken(token)
    }

    override fun removeDeviceAlias(alias: String) = runIfEnabled {
        modules.purchaseTracker?.removeDeviceAlias(alias)
    }

    override fun setDeviceAlias(key: String, value: String) = runIfEnabled {
        modules.purchaseTracker?.setDeviceAlias(key, value)
    }

    override fun setUserAlias(key: String, value: String?) = runIfEnabled {
        modules.installTracker?.setUserAlias(key, value)
    }

    override fun setUserEmail(email: String?) = runIfEnabled {
        modules.installTracker?.setUserEmail(email)
    }

    override fun setUserID(userId: String?) = runIfEnabled {
        modules.installTracker?.setUserID(userId)
    }

    override fun setUserPhone(phone: String?) = runIfEnabled {
        modules.installTracker?.setUserPhone(phone)
    }

    override fun setWebInterface(webView: WebView, name: String) = runIfEnabled {
        modules.attributionTracker?.setWebInterface(webView, name)
    }

    /**
     * Like the stop counterpart below, this skips the enabled check and returns Unit if
     * `sdkControl` is null.
     */
    override fun startInAppPurchaseTracking() =
        modules.sdkControl?.startInAppPurchaseTracking() ?: Unit

    override fun startTracking() = runIfEnabled {
        modules.sdkControl?.startTracking()
    }

    override fun stopInAppPurchaseTracking() =
        modules.sdkControl?.stopInAppPurchaseTracking() ?: Unit

    override fun stopTracking() = runIfEnabled {
        modules.sdkControl?.stopTracking()
    }

    /**
     * Delegates to `getDeferredUserData`, so both return the same result.
     */
    override fun getDeferredLink(): Deferred<DeferredDeeplink> = getDeferredUserData()

    /**
     * Three outcomes. When not enabled, the caller gets an already failed `Deferred` holding an
     * `IllegalStateException`, so `await()` throws. When enabled but `trackingLinkHandler` is
     * null, it gets a completed `Deferred` whose source is `DeeplinkSource.Unknown`. Otherwise it
     * gets the handler's own result.
     */
    override fun getDeferredUserData(): Deferred<DeferredDeeplink> = callIfEnabled({
        modules.trackingLinkHandler?.getDeferredLink() ?: CompletableDeferred(DeferredDeeplink(source = DeeplinkSource.Unknown))
    }, CompletableDeferred<DeferredDeeplink>().also { deferred ->
        deferred.completeExceptionally(IllegalStateException("AirbridgeInstance is not enabled"))
    })
}
