package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.remote.PubAdDetailRemoteDataSource
import co.vellezo.offerwall.common.di.AOServiceLocatorContext

// Builds the ad detail remote data source on the registered LogicService
internal object LoadableFactory : () -> PubAdDetailRemoteDataSource {
    override fun invoke(): PubAdDetailRemoteDataSource = PubAdDetailRemoteDataSource(
        AOServiceLocatorContext.serviceLocator.get<LogicService>("")
    )
}
