/*
 * Stateless singleton case of PubAds; being a data object, it prints as its name and equals only
 * itself.
 */
package co.vellezo.g.offerwall.model.entity

internal data object ProgressEmpty : PubAds
