/*
 * Wraps a LogicService behind the Loadable type and declares no members of its own.
 */
package co.vellezo.offerwall.core

class ParticipationRepository(
    private val logicService: LogicService
) : Loadable
