/*
 * Builds a TabInfoRepositoryImpl from five service locator entries: the Updatable registration,
 * the ads, ad history and parameter repositories, and the dispatcher registered under the "IO"
 * tag.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdHistoryRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdsRepository
import co.vellezo.g.offerwall.core.data.repo.TabInfoRepositoryImpl
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

// ServiceLocator에서 의존성을 가져와 TabInfoRepositoryImpl을 생성하는 factory
object TabInfoRepositoryFactory : () -> TabInfoRepositoryImpl {
    /**
     * Because the lookups sit inside invoke, every dependency must be registered before the
     * factory is called, and each call creates a new repository.
     */
    override fun invoke(): TabInfoRepositoryImpl = TabInfoRepositoryImpl(
        AOServiceLocatorContext.serviceLocator.get(Updatable::class, ""),
        AOServiceLocatorContext.serviceLocator.get<PubAdsRepository>(""),
        AOServiceLocatorContext.serviceLocator.get<PubAdHistoryRepository>(""),
        AOServiceLocatorContext.serviceLocator.get<ParameterRepository>(""),
        AOServiceLocatorContext.serviceLocator.get<CoroutineDispatcher>("IO")
    )
}
