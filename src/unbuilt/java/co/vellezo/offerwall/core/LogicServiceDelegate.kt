package co.vellezo.offerwall.core

internal class LogicServiceDelegate(val logicService: LogicService) : Dismissable
