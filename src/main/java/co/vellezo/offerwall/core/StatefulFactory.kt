package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.CompletesRemoteDataSource
import co.vellezo.offerwall.common.di.AOServiceLocatorContext

// Builds the completes remote data source on the registered LogicService
internal object StatefulFactory : () -> CompletesRemoteDataSource {
    override fun invoke(): CompletesRemoteDataSource = CompletesRemoteDataSource(
        AOServiceLocatorContext.serviceLocator.get<LogicService>("")
    )
}
