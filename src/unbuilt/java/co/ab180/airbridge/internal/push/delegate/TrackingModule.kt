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

    fun getSdkControl() = getComponents(this)["a"] as? SdkControl

    fun getTrackingLinkHandler() = getComponents(this)["b"] as? TrackingLinkHandler

    fun getPurchaseTracker() = getComponents(this)["c"] as? PurchaseTracker

    fun getEventTracker() = getComponents(this)["d"] as? EventTracker

    fun getUninstallNotificationChecker(): UninstallNotificationChecker = uninstallChecker

    fun getInteractionTracker() = getComponents(this)["f"] as? InteractionTracker

    fun getReporter() = getComponents(this)["r"] as? Reporter

    fun getInstallTracker() = getComponents(this)["s"] as? InstallTracker

    fun getAttributionTracker() = getComponents(this)["t"] as? AttributionTracker
}
