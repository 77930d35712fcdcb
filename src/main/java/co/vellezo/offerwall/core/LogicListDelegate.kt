/*
 * Holds an AssetsService as logicListService and implements Resettable.
 */
package co.vellezo.offerwall.core

class LogicListDelegate(val logicListService: AssetsService) : Resettable
