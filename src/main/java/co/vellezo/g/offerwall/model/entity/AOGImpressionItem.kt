/*
 * Pairs a campaign id with an ad id. Equality compares both ids.
 */
package co.vellezo.g.offerwall.model.entity

data class AOGImpressionItem(val campaignId: Long, val adId: Long)
