/*
 * Fetches a user's participations and returns only their list.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.dto.ParticipateInfoData

class ParticipatesRepository(
    private val logicService: LogicService
) : Cacheable {

    /**
     * Passes uid and store straight through; a failed call throws to the caller.
     */
    suspend fun loadData(uid: String, store: String?): List<ParticipateInfoData> {
        return logicService.fetchParticipates(uid, store).participates
    }
}
