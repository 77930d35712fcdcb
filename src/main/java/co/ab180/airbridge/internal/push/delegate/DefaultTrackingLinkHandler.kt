/*
 * Implements TrackingLinkHandler by forwarding each call to one of two components fetched from
 * DebrisComponent under the given qualifier. Creating a tracking link and both deeplink handlers
 * go to UserSession with their callbacks unchanged. The deferred deeplink future comes from
 * EventBuffer. Nothing is computed here, so the Boolean results and any callback calls are
 * whatever UserSession produces.
 */
package co.ab180.airbridge.internal.push.delegate

import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.AirbridgeInterface
import co.ab180.airbridge.common.AirbridgeTrackingLink
import co.ab180.airbridge.common.OnFailure
import co.ab180.airbridge.common.OnSuccess
import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.internal.EventBuffer
import co.ab180.airbridge.internal.UserSession
import co.ab180.airbridge.internal.model.DeferredDeeplink
import kotlinx.coroutines.CompletableDeferred

internal class DefaultTrackingLinkHandler(qualifierName: String) : TrackingLinkHandler {
    private val trackingComponent by DebrisComponent.inject<EventBuffer>(named(qualifierName))
    private val deepLinkComponent by DebrisComponent.inject<UserSession>(named(qualifierName))

    override fun createTrackingLink(
        channel: String,
        option: Map<String, Any>?,
        onSuccess: OnSuccess<AirbridgeTrackingLink>?,
        onFailure: OnFailure?
    ) {
        deepLinkComponent.createTrackingLink(channel, option, onSuccess, onFailure)
    }

    /**
     * The deferred deeplink comes from EventBuffer, unlike the other deeplink calls here, which
     * all go to UserSession.
     */
    override fun getDeferredLink(): CompletableDeferred<DeferredDeeplink> {
        return trackingComponent.getDeferredDeeplink()
    }

    override fun handleDeeplink(intent: Intent, onSuccess: OnSuccess<Uri>?, onFailure: OnFailure?): Boolean {
        return deepLinkComponent.handleDeeplink(intent, onSuccess, onFailure)
    }

    override fun handleDeferredDeeplink(onSuccess: OnSuccess<Uri?>?, onFailure: OnFailure?): Boolean {
        return deepLinkComponent.handleDeferredDeeplink(onSuccess, onFailure)
    }

    /**
     * This overload also takes a list of AirbridgeInterface apps and passes it with the callbacks
     * to UserSession.
     */
    override fun handleDeferredDeeplink(
        apps: List<AirbridgeInterface>,
        onSuccess: OnSuccess<Uri?>?,
        onFailure: OnFailure?
    ): Boolean {
        return deepLinkComponent.handleDeferredDeeplink(apps, onSuccess, onFailure)
    }
}
