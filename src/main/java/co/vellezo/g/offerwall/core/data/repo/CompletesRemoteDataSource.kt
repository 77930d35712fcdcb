package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.core.data.dto.CompletesData
import co.vellezo.offerwall.core.LogicService
import co.vellezo.offerwall.core.Stateful

// Fetches the user's completed campaigns from the logic server
class CompletesRemoteDataSource(private val logicService: LogicService) : Stateful {
    suspend fun requestCompletes(nUid: String, store: String?): CompletesData =
        logicService.fetchCompletes(nUid, store)
}
