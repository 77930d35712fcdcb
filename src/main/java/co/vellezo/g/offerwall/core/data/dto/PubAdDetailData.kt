/*
 * Holds one ad detail result: the ad list, an optional participation and a Long-keyed map of Long
 * sets.
 */
package co.vellezo.g.offerwall.core.data.dto

data class PubAdDetailData(
    val pubAds: List<PubAdData>,
    val participate: ParticipateInfoData?,
    val completes: Map<Long, Set<Long>>
)
