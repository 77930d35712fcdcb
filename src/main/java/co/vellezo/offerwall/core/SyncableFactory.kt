package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

// Builds the tracking remote data source on the registered LogicService
internal object SyncableFactory : () -> TrackingRemoteDataSourceImpl {
    override fun invoke(): TrackingRemoteDataSourceImpl = TrackingRemoteDataSourceImpl(
        AOServiceLocatorContext.serviceLocator.get<LogicService>("")
    )
}
