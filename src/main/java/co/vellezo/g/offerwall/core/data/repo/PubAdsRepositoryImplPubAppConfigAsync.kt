/*
 * Fetches the pubAppConfig from its repository, rethrowing any failure result.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGPubAppConfig

internal suspend fun PubAdsRepositoryImpl.pubAppConfigAsync() : AOGPubAppConfig =
    pubAppConfigRepository.getPubAppConfig().getOrThrow()
