/*
 * Records when a campaign was joined, when that expires, and its events.
 */
package co.vellezo.g.offerwall.core.data.dto

import java.util.Date

data class ParticipateInfoData(
    val campaignId: Long,
    val participatedAt: Date,
    val expireAt: Date,
    val events: List<EventData>?
)
