package co.ab180.airbridge.internal

import android.net.Uri
import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.internal.api.ApiClient
import java.util.concurrent.atomic.AtomicBoolean

/** Hands the attribution result that the server gave for this install to the app, once. */
internal interface AttributionTracker {
    fun report(result: Map<String, String>)
}

internal class AttributionTrackerImpl(private val token: String) : AttributionTracker {
    private val option by DebrisComponent.inject<AirbridgeOption>(named(token))
    private val reported = AtomicBoolean(false)

    override fun report(result: Map<String, String>) {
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
    private val enabled = AtomicBoolean(false)

    override val isInAppPurchaseTrackingEnabled: Boolean get() = enabled.get()

    override fun startInAppPurchaseTracking() = enabled.set(true)

    override fun stopInAppPurchaseTracking() = enabled.set(false)
}
