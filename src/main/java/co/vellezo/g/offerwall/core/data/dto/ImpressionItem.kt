/*
 * Identifies one ad impression by campaign, ad and tab.
 */
package co.vellezo.g.offerwall.core.data.dto

data class ImpressionItem(
    val campaignId: Long,
    val adId: Long,
    val tab: String?
) {
    /**
     * A null tab prints as the text null, so campaign 5 and ad 7 give 5-7-null.
     */
    fun getKey() = "$campaignId-$adId-$tab"
}
