package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRemoteDataSource
import co.vellezo.offerwall.common.di.AOServiceLocatorContext

// Builds the assets remote data source on the registered AssetsService
internal object ResettableFactory : () -> PubAppAssetsRemoteDataSource {
    override fun invoke(): PubAppAssetsRemoteDataSource = PubAppAssetsRemoteDataSource(
        AOServiceLocatorContext.serviceLocator.get<AssetsService>("")
    )
}
