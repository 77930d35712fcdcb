/*
 * Creates UriHandlerRepositoryImpl from the ParameterRepository and GoogleAdIdRepository held by
 * the service locator, both under the empty qualifier. Both are resolved each time invoke runs, so
 * both keys must already be registered by then.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.GoogleAdIdRepository
import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.UriHandlerRepositoryImpl
import co.vellezo.offerwall.common.di.AOServiceLocatorContext

internal object UriHandlerRepositoryFactory : () -> UriHandlerRepositoryImpl {
  override fun invoke(): UriHandlerRepositoryImpl = with(AOServiceLocatorContext) {
    UriHandlerRepositoryImpl(
      parameterRepository = serviceLocator.get(ParameterRepository::class, ""),
      googleAdIdRepository = serviceLocator.get(GoogleAdIdRepository::class, ""),
    )
  }
}
