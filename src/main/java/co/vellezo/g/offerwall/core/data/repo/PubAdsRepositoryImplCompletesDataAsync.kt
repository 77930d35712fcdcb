package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGCompletes

/**
 * Returns the [AOGCompletes] from the completes repository.
 */
internal suspend fun PubAdsRepositoryImpl.completesDataAsync(): AOGCompletes =
    completesRepository.getCompletes().getOrThrow()
