/*
 * Builds a new LogicListServiceHolder around the AssetsService from the service locator, looked up
 * each time the factory is invoked.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

// ServiceLocator에 등록된 AssetsService로 LogicListServiceHolder를 생성하는 factory
object ApiClientWrapperFactory : () -> LogicListServiceHolder {
    override fun invoke(): LogicListServiceHolder = LogicListServiceHolder(
        AOServiceLocatorContext.serviceLocator.get<AssetsService>("")
    )
}
