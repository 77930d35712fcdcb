/*
 * Converts an impression item entity into its transport form, with the tab always left null.
 */
package co.vellezo.g.offerwall.core.data.dto

import co.vellezo.g.offerwall.model.entity.AOGImpressionItem

internal fun AOGImpressionItem.toDto() = ImpressionItem(
    campaignId = campaignId,
    adId = adId,
    tab = null,
)
