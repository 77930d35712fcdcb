/*
 * Holds the publisher app's text assets: notices, terms, reward names in singular, plural and
 * initial forms, an icon, the publisher's identity, and campaign and event names.
 */
package co.vellezo.g.offerwall.core.data.dto

/**
 * None of the fields may be null in Kotlin, which is why PubAppAssetsAdapter starts each one as an
 * empty string.
 */
data class PubAppAssetsData(
    val sharingNotice: String,
    val pubAppNotice: String,
    val terms: String,
    val rewardName: String,
    val rewardUnitSingular: String,
    val rewardUnitPlural: String,
    val rewardUnitInitial: String,
    val rewardIcon: RewardIconData,
    val publisherName: String,
    val publisherCode: String,
    val rewardStrTemplate: String,
    val offerwallName: String,
    val campaignNameSingular: String,
    val campaignNamePlural: String,
    val eventNameSingular: String,
    val eventNamePlural: String
)
