/*
 * Builds the tracking components for one qualifier, starts them and exposes them through typed
 * accessors. initialize registers the eight delegates with the Module base, and start then calls
 * startModules. Each keyed accessor looks up a component by a string key in getComponents(this)
 * and casts it with as?. The uninstall checker is the exception, since it is created with the
 * module and is never registered.
 */
package co.ab180.airbridge.internal.push.delegate

import co.ab180.airbridge.internal.push.Module

internal class TrackingModule : Module() {
    private val uninstallChecker = DefaultUninstallNotificationChecker()

    override fun initialize(qualifier: String) {
        registerModules(
            DefaultSdkControl(qualifier),
            UserDelegate(qualifier),
            DefaultPurchaseTracker(qualifier),
            EventItemBinding(qualifier),
            PushTokenDelegate(qualifier),
            DefaultEventTracker(qualifier),
            DefaultInteractionTracker(qualifier),
            DefaultTrackingLinkHandler(qualifier),
        )
    }

    override fun start() {
        startModules()
    }

    /**
     * Null when the key has no entry or its component does not implement SdkControl; the other
     * keyed accessors behave the same way.
     */
    val sdkControl get() = getComponents(this)["a"] as? SdkControl

    val trackingLinkHandler get() = getComponents(this)["b"] as? TrackingLinkHandler

    val purchaseTracker get() = getComponents(this)["c"] as? PurchaseTracker

    val eventTracker get() = getComponents(this)["d"] as? EventTracker

    /**
     * Declared non-null because it returns the field directly instead of looking it up in the
     * registry.
     */
    val uninstallNotificationChecker: UninstallNotificationChecker get() = uninstallChecker

    val interactionTracker get() = getComponents(this)["f"] as? InteractionTracker

    val reporter get() = getComponents(this)["r"] as? Reporter

    val installTracker get() = getComponents(this)["s"] as? InstallTracker

    val attributionTracker get() = getComponents(this)["t"] as? AttributionTracker
}
