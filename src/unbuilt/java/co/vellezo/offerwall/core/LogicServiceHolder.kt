package co.vellezo.offerwall.core

internal class LogicServiceHolder(val logicService: LogicService) : Expirable
