package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGPubAppAssets

/**
 * Returns the [AOGPubAppAssets] from the pub app assets repository.
 */
internal suspend fun PubAdsRepositoryImpl.pubAppAssetsAsync(): AOGPubAppAssets =
    pubAppAssetsRepository.getPubAppAssets().getOrThrow()
