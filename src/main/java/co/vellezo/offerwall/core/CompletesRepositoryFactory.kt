/*
 * Builds a CompletesRepositoryImpl from four service locator entries: the Completable and Stateful
 * registrations, the ParameterRepository and the dispatcher registered under the "IO" tag.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.CompletesRepositoryImpl
import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

// ServiceLocator에서 의존성을 가져와 CompletesRepositoryImpl을 생성하는 factory
object CompletesRepositoryFactory : () -> CompletesRepositoryImpl {
    /**
     * Every call repeats the lookups and returns a new instance, so all four dependencies must be
     * registered before the first call.
     */
    override fun invoke(): CompletesRepositoryImpl = CompletesRepositoryImpl(
        AOServiceLocatorContext.serviceLocator.get(Completable::class, ""),
        AOServiceLocatorContext.serviceLocator.get(Stateful::class, ""),
        AOServiceLocatorContext.serviceLocator.get<ParameterRepository>(""),
        AOServiceLocatorContext.serviceLocator.get<CoroutineDispatcher>("IO")
    )
}
