package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import unnamed.PubAppConfigRemoteDataSource

// Builds the config remote data source on the registered LogicService
internal object DismissableFactory : () -> PubAppConfigRemoteDataSource {
    override fun invoke(): PubAppConfigRemoteDataSource = PubAppConfigRemoteDataSource(
        AOServiceLocatorContext.serviceLocator.get<LogicService>("")
    )
}
