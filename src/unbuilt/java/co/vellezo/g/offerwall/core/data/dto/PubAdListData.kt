package co.vellezo.g.offerwall.core.data.dto

internal data class PubAdListData(
    val pubAds: List<PubAdData>
)
