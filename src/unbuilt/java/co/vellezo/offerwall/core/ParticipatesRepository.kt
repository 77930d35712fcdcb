package co.vellezo.offerwall.core

internal class ParticipatesRepository(
    private val logicService: LogicService
) : Cacheable<String, List<ParticipateEntity>> {

    override suspend fun loadData(uid: String, store: String): List<ParticipateEntity>? {
        return logicService.fetchParticipates(uid, store).participates
    }
}
