/*
 * Returns a new LogicServiceHolder per invocation, built around the LogicService that the service
 * locator currently resolves.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

// ServiceLocator에 등록된 LogicService로 LogicServiceHolder를 생성하는 factory
object ServiceWrapperFactory : () -> LogicServiceHolder {
    override fun invoke(): LogicServiceHolder = LogicServiceHolder(
        AOServiceLocatorContext.serviceLocator.get<LogicService>("")
    )
}
