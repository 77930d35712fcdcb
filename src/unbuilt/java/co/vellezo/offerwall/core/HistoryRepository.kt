package co.vellezo.offerwall.core

internal class HistoryRepository(
    private val logicService: LogicService
) : Syncable<HistoriesEntity>
