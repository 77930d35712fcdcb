/*
 * Assembles a GoogleAdIdRepositoryImpl from the OfferwallEvent, ParameterRepository and
 * PubAppConfigRepository in the service locator, plus the dispatcher registered under the "IO"
 * tag.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.GoogleAdIdRepositoryImpl
import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

// ServiceLocator에서 의존성을 가져와 GoogleAdIdRepositoryImpl을 생성하는 factory
object GoogleAdIdRepositoryFactory : () -> GoogleAdIdRepositoryImpl {
    /**
     * The lookups happen inside invoke, so the locator must hold all four when the factory runs,
     * and each call yields a separate repository.
     */
    override fun invoke(): GoogleAdIdRepositoryImpl = GoogleAdIdRepositoryImpl(
        AOServiceLocatorContext.serviceLocator.get<OfferwallEvent>(""),
        AOServiceLocatorContext.serviceLocator.get<ParameterRepository>(""),
        AOServiceLocatorContext.serviceLocator.get<PubAppConfigRepository>(""),
        AOServiceLocatorContext.serviceLocator.get<CoroutineDispatcher>("IO")
    )
}
