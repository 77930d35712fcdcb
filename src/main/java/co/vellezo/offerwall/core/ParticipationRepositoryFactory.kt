/*
 * Resolves the LogicService from the service locator when invoked and returns a newly built
 * ParticipationRepository around it.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

// ServiceLocator에 등록된 LogicService로 ParticipationRepository를 생성하는 factory
object ParticipationRepositoryFactory : () -> ParticipationRepository {
    override fun invoke(): ParticipationRepository = ParticipationRepository(
        AOServiceLocatorContext.serviceLocator.get<LogicService>("")
    )
}
