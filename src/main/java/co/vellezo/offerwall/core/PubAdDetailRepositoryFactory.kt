/*
 * Constructs a PubAdDetailRepositoryImpl from the Loadable registration, the
 * PubAppAssetsRepository and the ParameterRepository in the service locator, plus the dispatcher
 * under the "IO" tag.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdDetailRepositoryImpl
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepository
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

// ServiceLocator에서 의존성을 가져와 PubAdDetailRepositoryImpl을 생성하는 factory
object PubAdDetailRepositoryFactory : () -> PubAdDetailRepositoryImpl {
    /**
     * Lookups run at call time rather than once, so every invocation sees the current
     * registrations and returns a distinct repository.
     */
    override fun invoke(): PubAdDetailRepositoryImpl = PubAdDetailRepositoryImpl(
        AOServiceLocatorContext.serviceLocator.get(Loadable::class, ""),
        AOServiceLocatorContext.serviceLocator.get<PubAppAssetsRepository>(""),
        AOServiceLocatorContext.serviceLocator.get<ParameterRepository>(""),
        AOServiceLocatorContext.serviceLocator.get<CoroutineDispatcher>("IO")
    )
}
