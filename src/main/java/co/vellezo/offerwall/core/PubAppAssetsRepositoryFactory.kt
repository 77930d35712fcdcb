/*
 * Builds PubAppAssetsRepositoryImpl with a local source from PubAppAssetsCacheable and a remote
 * source from Resettable, which CoreModuleDefinition binds to ResettableFactory. It also takes the
 * parameter repository and the "IO" dispatcher, and every lookup happens each time invoke runs.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepositoryImpl
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

internal object PubAppAssetsRepositoryFactory : () -> PubAppAssetsRepositoryImpl {
  override fun invoke(): PubAppAssetsRepositoryImpl = with(AOServiceLocatorContext) {
    PubAppAssetsRepositoryImpl(
      pubAppAssetsLocalDataSource = serviceLocator.get(PubAppAssetsCacheable::class, ""),
      pubAppAssetsRemoteDataSource = serviceLocator.get(Resettable::class, ""),
      parameterRepository = serviceLocator.get(ParameterRepository::class, ""),
      coroutineDispatcher = serviceLocator.get(CoroutineDispatcher::class, "IO"),
    )
  }
}
