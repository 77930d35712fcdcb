/*
 * Builds PubAppConfigRepositoryImpl with a local source from PubAppConfigCacheable and a remote
 * source from Dismissable, which CoreModuleDefinition binds to DismissableFactory. It also takes
 * the parameter repository and the "IO" dispatcher, and every lookup happens each time invoke
 * runs.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepositoryImpl
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

internal object PubAppConfigRepositoryFactory : () -> PubAppConfigRepositoryImpl {
  override fun invoke(): PubAppConfigRepositoryImpl = with(AOServiceLocatorContext) {
    PubAppConfigRepositoryImpl(
      pubAppConfigLocalDataSource = serviceLocator.get(PubAppConfigCacheable::class, ""),
      pubAppConfigRemoteDataSource = serviceLocator.get(Dismissable::class, ""),
      parameterRepository = serviceLocator.get(ParameterRepository::class, ""),
      coroutineDispatcher = serviceLocator.get(CoroutineDispatcher::class, "IO"),
    )
  }
}
