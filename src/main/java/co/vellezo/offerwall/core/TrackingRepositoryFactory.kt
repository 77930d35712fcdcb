/*
 * Builds a TrackingRepositoryImpl from the Syncable registration and the ParameterRepository in
 * the service locator, together with the tagged dispatcher.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.TrackingRepositoryImpl
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

// ServiceLocator에서 의존성을 가져와 TrackingRepositoryImpl을 생성하는 factory
// CoroutineDispatcher는 "IO" 태그로 등록된 것을 사용한다.
object TrackingRepositoryFactory : () -> TrackingRepositoryImpl {

    /**
     * Each call repeats the three lookups and returns a distinct instance, so the locator must be
     * populated before this runs.
     */
    override fun invoke(): TrackingRepositoryImpl = TrackingRepositoryImpl(
        AOServiceLocatorContext.serviceLocator.get(Syncable::class, ""),
        AOServiceLocatorContext.serviceLocator.get<ParameterRepository>(""),
        AOServiceLocatorContext.serviceLocator.get<CoroutineDispatcher>("IO")
    )
}
