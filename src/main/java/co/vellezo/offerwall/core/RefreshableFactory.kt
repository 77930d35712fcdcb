package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.remote.ParticipateRemoteDataSource
import co.vellezo.offerwall.common.di.AOServiceLocatorContext

// Builds the participate remote data source on the registered LogicService
internal object RefreshableFactory : () -> ParticipateRemoteDataSource {
    override fun invoke(): ParticipateRemoteDataSource = ParticipateRemoteDataSource(
        AOServiceLocatorContext.serviceLocator.get<LogicService>("")
    )
}
