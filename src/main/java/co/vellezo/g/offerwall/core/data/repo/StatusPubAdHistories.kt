/*
 * Loads pub ad histories as AOGPubAd entities; getOrThrow lets any failure reach the caller.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGPubAd

internal suspend fun loadStatusPubAdHistories(repository: PubAdHistoryRepository): List<AOGPubAd> {
    val histories = repository.getPubAdHistories().getOrThrow()
    return histories
}
