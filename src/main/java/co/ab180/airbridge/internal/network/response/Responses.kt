/*
 * Results the server returns for deferred deep links and tracking links, each tagged with the rule
 * that deserializes it; GeneratedTrackingLinkResult wraps its link info under data.
 */
package co.ab180.airbridge.internal.network.response

import co.ab180.airbridge.core.common.parser.RuleWith
import co.ab180.airbridge.internal.serialization.DeferredDeeplinkResultRule
import co.ab180.airbridge.internal.serialization.GeneratedTrackingLinkInfoRule
import co.ab180.airbridge.internal.serialization.GeneratedTrackingLinkResultRule
import co.ab180.airbridge.internal.serialization.TrackingLinkResultRule

/**
 * Either deeplink or encrypted may be null, while timestamp is always present.
 */
@RuleWith(DeferredDeeplinkResultRule::class)
data class DeferredDeeplinkResult(val timestamp: Long, val deeplink: String?, val encrypted: String?)

@RuleWith(GeneratedTrackingLinkInfoRule::class)
data class GeneratedTrackingLinkInfo(val shortURL: String, val qrcodeURL: String)

@RuleWith(GeneratedTrackingLinkResultRule::class)
data class GeneratedTrackingLinkResult(val data: GeneratedTrackingLinkInfo)

/**
 * Any of the three fields may be null.
 */
@RuleWith(TrackingLinkResultRule::class)
data class TrackingLinkResult(val appName: String?, val deeplink: String?, val fallback: String?)
