package co.ab180.airbridge.reactnative.common

/** The host app's hook that hands the SDK the deep link of an activity (the SDK's own type). */
typealias AirbridgeLifecycleIntegration = co.ab180.airbridge.AirbridgeLifecycleIntegration
