package co.vellezo.offerwall.core

internal class LogicListServiceHolder(val logicListService: AssetsService) : Configurable
