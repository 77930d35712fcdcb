/*
 * Registers every repository interface on an AOModule, each paired with the factory object that
 * builds its implementation. Several factories fetch other repositories from the service locator,
 * so these bindings form a dependency graph rather than independent entries.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.repo.CompletesRepository
import co.vellezo.g.offerwall.core.data.repo.GoogleAdIdRepository
import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdDetailRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdHistoryRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdsRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository
import co.vellezo.g.offerwall.core.data.repo.TabInfoRepository
import co.vellezo.g.offerwall.core.data.repo.TrackingRepository
import co.vellezo.g.offerwall.core.data.repo.UriHandlerRepository
import co.vellezo.offerwall.common.di.AOModule

internal object RepositoryModuleDefinition : (AOModule) -> Unit {
  override fun invoke(module: AOModule): Unit = with(module) {
    single(CompletesRepository::class, initializer = CompletesRepositoryFactory)
    single(GoogleAdIdRepository::class, initializer = GoogleAdIdRepositoryFactory)
    single(ParameterRepository::class, initializer = ParameterRepositoryFactory)
    single(ParticipateRepository::class, initializer = ParticipateRepositoryFactory)
    // PubAdHistoryRepositoryFactory pulls PubAppConfigRepository, PubAppAssetsRepository and
    // ParameterRepository, so those three must also be bound for the history repository to build.
    single(PubAdHistoryRepository::class, initializer = PubAdHistoryRepositoryFactory)
    // UriHandlerRepositoryFactory needs ParameterRepository and GoogleAdIdRepository, and both are
    // registered in this same module.
    single(UriHandlerRepository::class, initializer = UriHandlerRepositoryFactory)
    // Besides the config, assets and parameter repositories, PubAdsRepositoryFactory also needs
    // CompletesRepository.
    single(PubAdsRepository::class, initializer = PubAdsRepositoryFactory)
    single(PubAppAssetsRepository::class, initializer = PubAppAssetsRepositoryFactory)
    // Among the repositories, the config and assets factories depend only on ParameterRepository,
    // so they sit lowest in the graph.
    single(PubAppConfigRepository::class, initializer = PubAppConfigRepositoryFactory)
    single(TrackingRepository::class, initializer = TrackingRepositoryFactory)
    single(PubAdDetailRepository::class, initializer = PubAdDetailRepositoryFactory)
    single(TabInfoRepository::class, initializer = TabInfoRepositoryFactory)
  }
}
