package co.vellezo.offerwall.core

internal class ParticipationRepository(
    private val logicService: LogicService
) : Loadable<ParticipationParameter, ParticipationState>
