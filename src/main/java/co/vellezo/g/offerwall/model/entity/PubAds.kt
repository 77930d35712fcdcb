/*
 * Sealed set of cases, ProgressEmpty among them, so a when over it can be exhaustive.
 */
package co.vellezo.g.offerwall.model.entity

sealed interface PubAds
