/*
 * Builds PubAdHistoryRepositoryImpl from the service locator each time invoke runs, so every key
 * it asks for has to be resolvable when the repository is first built.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdHistoryRepositoryImpl
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

internal object PubAdHistoryRepositoryFactory : () -> PubAdHistoryRepositoryImpl {
  override fun invoke(): PubAdHistoryRepositoryImpl = with(AOServiceLocatorContext) {
    // The local source comes from the Historical key, and the remote source comes from Expirable,
    // which CoreModuleDefinition binds to ServiceWrapperFactory. The dispatcher uses the "IO"
    // qualifier, and all other lookups use the empty one.
    PubAdHistoryRepositoryImpl(
      pubAdHistoryLocalDataSource = serviceLocator.get(Historical::class, ""),
      pubAdHistoryRemoteDataSource = serviceLocator.get(Expirable::class, ""),
      pubAppConfigRepository = serviceLocator.get(PubAppConfigRepository::class, ""),
      pubAppAssetsRepository = serviceLocator.get(PubAppAssetsRepository::class, ""),
      parameterRepository = serviceLocator.get(ParameterRepository::class, ""),
      coroutineDispatcher = serviceLocator.get(CoroutineDispatcher::class, "IO"),
    )
  }
}
