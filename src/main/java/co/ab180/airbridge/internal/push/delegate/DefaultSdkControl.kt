/*
 * Implements SdkControl by handing each call to one of three components looked up from
 * DebrisComponent under a single qualifier. Starting, stopping and checking event tracking go to
 * EventBuffer, and in-app purchase tracking goes to SchedulerHolder. AirbridgeOption only decides
 * whether enableSDK starts tracking. The class keeps no state of its own, so each status result
 * comes from the injected component.
 */
package co.ab180.airbridge.internal.push.delegate

import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.internal.EventBuffer
import co.ab180.airbridge.internal.SchedulerHolder

internal class DefaultSdkControl(qualifierName: String) : SdkControl {
    private val options by DebrisComponent.inject<AirbridgeOption>(named(qualifierName))
    private val inAppPurchaseComponent by DebrisComponent.inject<SchedulerHolder>(named(qualifierName))
    private val trackingComponent by DebrisComponent.inject<EventBuffer>(named(qualifierName))

    override fun disableSDK() {
    }

    override fun enableSDK() {
        // Enabling never starts in-app purchase tracking, and with auto-start off, tracking stays
        // as it was until startTracking is called.
        if (options.isAutoStartTrackingEnabled) {
            startTracking()
        }
    }

    override fun isInAppPurchaseTrackingEnabled(): Boolean {
        return inAppPurchaseComponent.isInAppPurchaseTrackingEnabled
    }

    override fun isTrackingEnabled(): Boolean {
        return trackingComponent.isTrackingEnabled
    }

    override fun startInAppPurchaseTracking() {
        inAppPurchaseComponent.startInAppPurchaseTracking()
    }

    override fun startTracking() {
        trackingComponent.startTracking()
    }

    override fun stopInAppPurchaseTracking() {
        inAppPurchaseComponent.stopInAppPurchaseTracking()
    }

    override fun stopTracking() {
        trackingComponent.stopTracking()
    }
}
