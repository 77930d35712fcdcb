/*
 * Joins all the push delegate contracts into one type, so a single object can serve every SDK
 * operation.
 */
package co.ab180.airbridge.internal.push.delegate

internal interface SdkFacade :
    SdkControl,
    InstallTracker,
    PurchaseTracker,
    Reporter,
    UninstallNotificationChecker,
    TrackingLinkHandler,
    AttributionTracker,
    EventTracker,
    InteractionTracker
