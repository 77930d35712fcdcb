/*
 * Wraps a LogicService behind the Syncable type and declares no members of its own.
 */
package co.vellezo.offerwall.core

class HistoryRepository(
    private val logicService: LogicService
) : Syncable
