/*
 * Carries a publisher's display texts and reward labels as a Parcelable value, and fills
 * placeholder tokens in strings through macro(). The token map is built from the fields each time
 * an instance is constructed, so an unparceled copy gets a map rebuilt from its restored values.
 * Only eleven text fields have tokens; sharingNotice, pubAppNotice, terms, rewardStrTemplate and
 * rewardIcon do not.
 */
package co.vellezo.g.offerwall.model.entity

import android.os.Parcelable
import co.vellezo.g.offerwall.model.ext.replaceMap
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AOGPubAppAssets(
    val sharingNotice: String,
    val pubAppNotice: String,
    val terms: String,
    val rewardName: String,
    val rewardUnitSingular: String,
    val rewardUnitPlural: String,
    val rewardUnitInitial: String,
    val rewardIcon: RewardIcon,
    val publisherName: String,
    val publisherCode: String,
    val rewardStrTemplate: String,
    val offerwallName: String,
    val campaignNameSingular: String,
    val campaignNamePlural: String,
    val eventNameSingular: String,
    val eventNamePlural: String
) : Parcelable {
    // Placeholder tokens replaced by macro(); derived from the fields, so not parceled
    @IgnoredOnParcel
    private val macroMap = mapOf(
        "{REWARD_NAME}" to rewardName,
        "{REWARD_UNIT_INITIAL}" to rewardUnitInitial,
        "{REWARD_UNIT_SINGULAR}" to rewardUnitSingular,
        "{REWARD_UNIT_PLURAL}" to rewardUnitPlural,
        "{PUBLISHER_NAME}" to publisherName,
        "{PUBLISHER_CODE}" to publisherCode,
        "{OFFERWALL_NAME}" to offerwallName,
        "{CAMPAIGN_NAME_SINGULAR}" to campaignNameSingular,
        "{CAMPAIGN_NAME_PLURAL}" to campaignNamePlural,
        "{EVENT_NAME_SINGULAR}" to eventNameSingular,
        "{EVENT_NAME_PLURAL}" to eventNamePlural
    )

    /**
     * Hands the input and the token map to replaceMap, so a token outside the map is not one of
     * these field values.
     */
    fun macro(input: String): String = macroMap.replaceMap(input)
}
