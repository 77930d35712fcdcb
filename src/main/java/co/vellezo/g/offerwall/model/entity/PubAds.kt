package co.vellezo.g.offerwall.model.entity

internal sealed interface PubAds
