/*
 * Holds a LogicService as logicService and implements Expirable.
 */
package co.vellezo.offerwall.core

class LogicServiceHolder(val logicService: LogicService) : Expirable
