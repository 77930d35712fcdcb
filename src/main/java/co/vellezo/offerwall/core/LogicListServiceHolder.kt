/*
 * Holds an AssetsService as logicListService and implements Configurable.
 */
package co.vellezo.offerwall.core

class LogicListServiceHolder(val logicListService: AssetsService) : Configurable
