/*
 * Constructs a ParticipateRepositoryImpl from the Refreshable registration, the
 * PubAppConfigRepository and the ParameterRepository in the service locator, plus the dispatcher
 * under the "IO" tag.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.ParticipateRepositoryImpl
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

// ServiceLocator에서 의존성을 가져와 ParticipateRepositoryImpl을 생성하는 factory
object ParticipateRepositoryFactory : () -> ParticipateRepositoryImpl {
    /**
     * Nothing is cached here: all four lookups run on every call, and each call produces its own
     * repository.
     */
    override fun invoke(): ParticipateRepositoryImpl = ParticipateRepositoryImpl(
        AOServiceLocatorContext.serviceLocator.get(Refreshable::class, ""),
        AOServiceLocatorContext.serviceLocator.get<PubAppConfigRepository>(""),
        AOServiceLocatorContext.serviceLocator.get<ParameterRepository>(""),
        AOServiceLocatorContext.serviceLocator.get<CoroutineDispatcher>("IO")
    )
}
