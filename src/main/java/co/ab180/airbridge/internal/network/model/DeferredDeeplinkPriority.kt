/*
 * Wraps a list of DeferredDeeplinkPriorityItem entries read from the "apps" key.
 */
package co.ab180.airbridge.internal.network.model

import co.ab180.airbridge.core.common.parser.RuleWith
import co.ab180.airbridge.core.common.parser.SerializedName
import co.ab180.airbridge.internal.x.a.c as DeferredDeeplinkPriorityRule

/**
 * The list is typed non-null, unlike every field of its items.
 */
@RuleWith(DeferredDeeplinkPriorityRule::class)
data class DeferredDeeplinkPriority(
    @SerializedName("apps")
    val apps: List<DeferredDeeplinkPriorityItem>
)
