/*
 * Has the same shape as the detail data, but with a list of participations instead of one nullable
 * entry.
 */
package co.vellezo.g.offerwall.core.data.dto

data class PubAdHistoryData(
    val pubAds: List<PubAdData>,
    val participates: List<ParticipateInfoData>,
    val completes: Map<Long, Set<Long>>
)
