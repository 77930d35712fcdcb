/*
 * Supplies an AttributionTracker: each call builds a new AttributionTrackerImpl bound to the
 * stored token.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.core.common.di.DebrisScope

internal class CampaignFactory(private val token: String) : (DebrisScope) -> AttributionTracker {
    override fun invoke(scope: DebrisScope): AttributionTracker {
        return AttributionTrackerImpl(token)
    }
}
