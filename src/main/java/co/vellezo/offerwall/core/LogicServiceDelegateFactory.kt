/*
 * Wraps the LogicService resolved from the service locator in a new LogicServiceDelegate each time
 * the factory is invoked.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

// ServiceLocator에 등록된 LogicService로 LogicServiceDelegate를 생성하는 factory
object LogicServiceDelegateFactory : () -> LogicServiceDelegate {
    override fun invoke(): LogicServiceDelegate = LogicServiceDelegate(
        AOServiceLocatorContext.serviceLocator.get<LogicService>("")
    )
}
