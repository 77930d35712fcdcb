/*
 * Holds three small per-instance helpers, each resolving its dependencies from DebrisComponent by
 * the instance token. AttributionTrackerImpl passes the server's attribution result to the app's
 * callback at most once. LinkResolverImpl decides whether a URI is a tracking link by comparing it
 * with the API's base URL and the configured custom domains. SchedulerHolderImpl connects a
 * billing client and turns each successful purchase update into an in-app-purchase event on the
 * EventBuffer.
 */
package co.ab180.airbridge.internal

import android.content.Context
import android.net.Uri
import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.common.Event
import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.core.common.log.AbTimber
import co.ab180.airbridge.internal.api.ApiClient
import co.ab180.airbridge.internal.billing.BillingClientWrapper
import co.ab180.airbridge.internal.network.model.ActorType
import co.ab180.airbridge.internal.network.model.EventType
import co.ab180.airbridge.internal.network.parsePurchaseRecord
import co.ab180.airbridge.internal.thirdparty.billing.BillingClientStateListener
import co.ab180.airbridge.internal.thirdparty.billing.BillingResult
import co.ab180.airbridge.internal.thirdparty.billing.Purchase
import co.ab180.airbridge.internal.thirdparty.billing.PurchasesUpdatedListener
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/** Hands the attribution result that the server gave for this install to the app, once. */
internal interface AttributionTracker {
    fun report(result: Map<String, String>)
}

internal class AttributionTrackerImpl(private val token: String) : AttributionTracker {
    private val option by DebrisComponent.inject<AirbridgeOption>(named(token))
    private val reported = AtomicBoolean(false)

    override fun report(result: Map<String, String>) {
        // getAndSet flips the flag before the callback runs, so a second report, even from another
        // thread, is ignored; if the app set no callback, the result still counts as reported and
        // later ones are dropped.
        if (!reported.getAndSet(true)) option.onAttributionReceived?.invoke(result)
    }
}

/** Tells the SDK's tracking links (on the server or the app's own domains) from other links. */
internal interface LinkResolver {
    fun isTrackingLink(uri: Uri): Boolean
}

internal class LinkResolverImpl(private val token: String) : LinkResolver {
    private val option by DebrisComponent.inject<AirbridgeOption>(named(token))
    private val api by DebrisComponent.inject<ApiClient>(named(token))

    override fun isTrackingLink(uri: Uri): Boolean {
        val server = Uri.parse(api.baseUrl)
        // Scheme and authority (which includes the port) must both match the server's, so an http
        // link to an https server's host does not match; custom domains are compared by host only,
        // so any scheme or port passes.
        return (uri.scheme == server.scheme && uri.authority == server.authority) || uri.host in option.customDomains
    }
}

/** Whether in-app purchases are tracked. */
internal interface SchedulerHolder {
    val isInAppPurchaseTrackingEnabled: Boolean
    fun startInAppPurchaseTracking()
    fun stopInAppPurchaseTracking()
}

internal class SchedulerHolderImpl(private val token: String) : SchedulerHolder {
    private val context by DebrisComponent.inject<Context>()
    private val option by DebrisComponent.inject<AirbridgeOption>(named(token))
    private val buffer by DebrisComponent.inject<EventBuffer>(named(token))
    private val enabled = AtomicBoolean(false)
    private var client: BillingClientWrapper? = null

    override val isInAppPurchaseTrackingEnabled: Boolean get() = enabled.get()

    /** Listens to the store's purchase updates through the billing library, when the app has one. */
    override fun startInAppPurchaseTracking() {
        // A second start is ignored until stop clears the flag.
        if (enabled.getAndSet(true)) return
        try {
            client = BillingClientWrapper.createBuilder(context)
                .setListener(object : PurchasesUpdatedListener() {
                    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
                        // Only updates with RESULT_ZERO become events, and purchases for which
                        // parsePurchaseRecord returns null are skipped.
                        if (billingResult.responseCode != BillingClientWrapper.ResultCode.RESULT_ZERO) return
                        list?.mapNotNull(::parsePurchaseRecord)?.forEach(::trackPurchase)
                    }
                })
                .enablePendingPurchases()
                .build()
                .also {
                    it.startConnection(object : BillingClientStateListener() {
                        override fun onBillingSetupFinished(billingResult: BillingResult) =
                            AbTimber.getTree(token).i("Billing set up: ${billingResult.responseCode}")

                        override fun onBillingServiceDisconnected() = AbTimber.getTree(token).i("Billing disconnected")
                    })
                }
        } catch (e: Exception) {
            // Errors while building or connecting the billing client are logged here rather than
            // thrown to the caller.
            AbTimber.getTree(token).w("In-app purchases can't be tracked: $e")
        }
    }

    override fun stopInAppPurchaseTracking() {
        if (!enabled.getAndSet(false)) return
        // Errors from endConnection are swallowed so the client reference is still cleared.
        runCatching { client?.endConnection() }
        client = null
    }

    private fun trackPurchase(purchase: co.ab180.airbridge.common.Purchase) {
        // The environment is lowercased with Locale.ROOT so the device's locale cannot change the
        // letters sent, as a Turkish locale would for the letter I.
        val attributes = mapOf(
            "originalJson" to purchase.originalJson,
            "signature" to purchase.signature,
            "info" to purchase.info,
            "environment" to option.inAppPurchaseEnvironment.name.lowercase(Locale.ROOT),
        )
        buffer.trackEvent(EventType.IN_APP_PURCHASE, ActorType.USER, Event(EventType.IN_APP_PURCHASE.category), attributes)
    }
}
