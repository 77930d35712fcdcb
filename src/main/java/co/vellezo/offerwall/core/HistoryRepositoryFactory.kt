/*
 * Creates a new HistoryRepository on each invocation, wrapping the LogicService resolved from the
 * service locator at that moment.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

// ServiceLocator에 등록된 LogicService로 HistoryRepository를 생성하는 factory
object HistoryRepositoryFactory : () -> HistoryRepository {
    override fun invoke(): HistoryRepository = HistoryRepository(
        AOServiceLocatorContext.serviceLocator.get<LogicService>("")
    )
}
