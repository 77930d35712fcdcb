/*
 * Wraps a LogicService behind the Refreshable type and declares no members of its own.
 */
package co.vellezo.offerwall.core

internal class AdDetailRepository(
    private val logicService: LogicService
) : Refreshable
