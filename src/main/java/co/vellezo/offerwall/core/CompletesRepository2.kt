/*
 * Wraps a LogicService behind the Stateful type and declares no members of its own.
 */
package co.vellezo.offerwall.core

internal class CompletesRepository2(
    private val logicService: LogicService
) : Stateful
