package co.vellezo.offerwall.core

internal class LogicListDelegate(val logicListService: AssetsService) : Resettable
