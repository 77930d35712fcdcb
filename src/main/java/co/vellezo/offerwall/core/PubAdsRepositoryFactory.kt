/*
 * Assembles PubAdsRepositoryImpl from nine dependencies that it fetches from the service locator
 * when invoke runs. It combines the offer-list and participation sources with the config, assets,
 * completes and parameter repositories.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.CompletesRepository
import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdsRepositoryImpl
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

internal object PubAdsRepositoryFactory : () -> PubAdsRepositoryImpl {
  override fun invoke(): PubAdsRepositoryImpl = with(AOServiceLocatorContext) {
    // Configurable and Cacheable supply the remote sources, and CoreModuleDefinition binds them to
    // ApiClientWrapperFactory and LogicServiceImplProvider. The local sources come from
    // PubAdListCacheable and CacheEntry. Only the dispatcher uses a non-empty qualifier, "IO".
    PubAdsRepositoryImpl(
      pubAdsLocalDataSource = serviceLocator.get(PubAdListCacheable::class, ""),
      pubAdsRemoteDataSource = serviceLocator.get(Configurable::class, ""),
      participateInfoLocalDataSource = serviceLocator.get(CacheEntry::class, ""),
      participateInfoRemoteDataSource = serviceLocator.get(Cacheable::class, ""),
      pubAppConfigRepository = serviceLocator.get(PubAppConfigRepository::class, ""),
      pubAppAssetsRepository = serviceLocator.get(PubAppAssetsRepository::class, ""),
      completesRepository = serviceLocator.get(CompletesRepository::class, ""),
      parameterRepository = serviceLocator.get(ParameterRepository::class, ""),
      coroutineDispatcher = serviceLocator.get(CoroutineDispatcher::class, "IO"),
    )
  }
}
