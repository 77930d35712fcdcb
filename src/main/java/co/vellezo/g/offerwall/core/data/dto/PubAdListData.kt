/*
 * Wraps a single list of pub ads as one data object.
 */
package co.vellezo.g.offerwall.core.data.dto

data class PubAdListData(
    val pubAds: List<PubAdData>
)
