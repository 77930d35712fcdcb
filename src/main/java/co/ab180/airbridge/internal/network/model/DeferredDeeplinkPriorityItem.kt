/*
 * Describes one app entry in a deferred deeplink priority list, with name, encrypted click
 * timestamp and generated UUID.
 */
package co.ab180.airbridge.internal.network.model

import co.ab180.airbridge.core.common.parser.RuleWith
import co.ab180.airbridge.core.common.parser.SerializedName
import co.ab180.airbridge.internal.x.a.b as DeferredDeeplinkPriorityItemRule

/**
 * All three fields are nullable, so each may be absent.
 */
@RuleWith(DeferredDeeplinkPriorityItemRule::class)
data class DeferredDeeplinkPriorityItem(
    @SerializedName("appName")
    val appName: String?,
    @SerializedName("encryptedClickTimestamp")
    val encryptedClickTimestamp: String?,
    @SerializedName("airbridgeGeneratedUUID")
    val airbridgeGeneratedUUID: String?
)
