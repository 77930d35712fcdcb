/*
 * Each invocation resolves the AssetsService from the service locator and wraps it in a fresh
 * LogicListDelegate.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

// ServiceLocator에 등록된 AssetsService로 LogicListDelegate를 생성하는 factory
object LogicListDelegateFactory : () -> LogicListDelegate {
    override fun invoke(): LogicListDelegate = LogicListDelegate(
        AOServiceLocatorContext.serviceLocator.get<AssetsService>("")
    )
}
