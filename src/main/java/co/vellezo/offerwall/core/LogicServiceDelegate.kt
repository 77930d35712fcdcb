/*
 * Holds a LogicService as logicService and implements Dismissable.
 */
package co.vellezo.offerwall.core

class LogicServiceDelegate(val logicService: LogicService) : Dismissable
