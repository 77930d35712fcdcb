/*
 * Applies settings from a parsed airbridge.json map onto an Airbridge option builder. Each key is
 * read only when its value has the expected type, so a missing or mistyped key leaves that builder
 * option untouched instead of failing. Strings for log level, purchase environment and blocklist
 * names are mapped to SDK enums, and unknown values are ignored. The builder is returned so the
 * call can be chained before building.
 */
package co.ab180.airbridge.reactnative.extension

import co.ab180.airbridge.AirbridgeInAppPurchaseEnvironment
import co.ab180.airbridge.AirbridgeLogLevel
import co.ab180.airbridge.AirbridgeOptionBuilder
import co.ab180.airbridge.common.AirbridgeTrackingBlocklist
import java.util.Locale

internal fun AirbridgeOptionBuilder.setAirbridgeJSON(airbridgeJSON: Map<String, Any?>?): AirbridgeOptionBuilder {
    // A null map skips everything. Log level names must match exactly in lower case, so "Debug"
    // sets nothing, whereas the purchase environment below is compared case-insensitively.
    airbridgeJSON?.let {
        (it["sdkEnabled"] as? Boolean)?.let(this::setSDKEnabled)
        (it["logLevel"] as? String)?.let { logLevel ->
            when (logLevel) {
                "info" -> this.setLogLevel(AirbridgeLogLevel.INFO)
                "debug" -> this.setLogLevel(AirbridgeLogLevel.DEBUG)
                "error" -> this.setLogLevel(AirbridgeLogLevel.ERROR)
                "fault" -> this.setLogLevel(AirbridgeLogLevel.FAULT)
                "warning" -> this.setLogLevel(AirbridgeLogLevel.WARNING)
            }
        }
        (it["autoStartTrackingEnabled"] as? Boolean)?.let(this::setAutoStartTrackingEnabled)
        (it["trackingLinkCustomDomains"] as? List<*>)?.let { domains ->
            setCustomDomains(domains.mapNotNull { domain -> domain as? String })
        }
        (it["trackMetaDeferredAppLinkEnabled"] as? Boolean)?.let(this::setTrackMetaDeferredAppLinkEnabled)
        (it["sessionTimeoutInSecond"] as? Number)?.let {
            // Any Number is accepted and truncated by toLong, so 1.9 becomes 1 second. The buffer
            // count and transmit interval below are truncated the same way, while the size limit
            // keeps fractions as a Double.
            this.setSessionTimeout(
                it.toLong()
            )
        }
        (it["appStoreName"] as? String)?.let(this::setAppMarketIdentifier)
        (it["collectLocationEnabled"] as? Boolean)?.let(this::setCollectLocationEnabled)
        (it["metaInstallReferrerAppID"] as? String)?.let(this::setMetaInstallReferrer)
        (it["trackAirbridgeDeeplinkOnlyEnabled"] as? Boolean)?.let(this::setTrackAirbridgeDeeplinkOnlyEnabled)
        (it["trackInSessionLifecycleEventEnabled"] as? Boolean)?.let(this::setTrackInSessionLifeCycleEventEnabled)
        (it["hashUserInformationEnabled"] as? Boolean)?.let(this::setHashUserInformationEnabled)
        // Warning: It's generally not safe to store the SDK signature secret within the app,
        // especially in production environments
        if (it["sdkSignatureID"] is String && it["sdkSignatureSecret"] is String) {
            // Both values must be Strings. If either one is absent or of another type, neither is
            // set.
            this.setSDKSignature(it["sdkSignatureID"] as String, it["sdkSignatureSecret"] as String)
        }
        (it["clearEventBufferOnInitializeEnabled"] as? Boolean)?.let(this::setClearEventBufferOnInitializeEnabled)
        (it["eventBufferCountLimit"] as? Number)?.let { it ->
            this.setEventBufferCountLimit(
                it.toInt()
            )
        }
        (it["eventBufferSizeLimitInGibibyte"] as? Number)?.let { it ->
            this.setEventBufferSizeLimit(
                it.toDouble()
            )
        }
        (it["pauseEventTransmitOnBackgroundEnabled"] as? Boolean)?.let(this::setPauseEventTransmitOnBackgroundEnabled)
        (it["eventTransmitIntervalInSecond"] as? Number)?.let { it ->
            this.setEventTransmitInterval(
                it.toLong()
            )
        }
        (it["errorLogCollectionEnabled"] as? Boolean)?.let(this::setErrorLogCollectionEnabled)
        (it["inAppPurchaseEnvironment"] as? String)?.let { environment ->
            when (environment.lowercase(Locale.ROOT)) {
                "sandbox".lowercase(Locale.ROOT) -> this.setInAppPurchaseEnvironment(
                    AirbridgeInAppPurchaseEnvironment.SANDBOX
                )

                "production".lowercase(Locale.ROOT) -> this.setInAppPurchaseEnvironment(
                    AirbridgeInAppPurchaseEnvironment.PRODUCTION
                )
            }
        }
        (it["collectTCFDataEnabled"] as? Boolean)?.let(this::setCollectTCFDataEnabled)

        (it["trackingBlocklist"] as? List<*>)?.let { trackingBlocklist ->
            val blocklistItems = trackingBlocklist.mapNotNull { item -> item as? String }
            // Names match case-insensitively and unknown ones are dropped, so ["GAID", "idfa", 3]
            // becomes [GAID].
            val blocklist = blocklistItems.mapNotNull { s ->
                when (s.lowercase()) {
                    "gaid" -> AirbridgeTrackingBlocklist.GAID
                    "oaid" -> AirbridgeTrackingBlocklist.OAID
                    "appsetid" -> AirbridgeTrackingBlocklist.APP_SET_ID
                    else -> null
                }
            }
            // An empty result leaves the builder's blocklist as it was rather than setting an
            // empty one.
            if (blocklist.isNotEmpty()) {
                this.setTrackingBlocklist(blocklist)
            }
        }
    }
    // Returns the same builder, even when the map is null.
    return this
}
