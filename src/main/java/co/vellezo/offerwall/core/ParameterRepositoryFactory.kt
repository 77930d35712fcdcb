package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.ParameterRepositoryImpl
import co.vellezo.offerwall.common.di.AOServiceLocatorContext

// Builds ParameterRepositoryImpl on the app info that the service locator holds
object ParameterRepositoryFactory : () -> ParameterRepositoryImpl {
    override fun invoke(): ParameterRepositoryImpl = ParameterRepositoryImpl(
        AOServiceLocatorContext.serviceLocator.get<OfferwallCallback>("")
    )
}
