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
    single(CompletesRepository::class, factory = CompletesRepositoryFactory)
    single(GoogleAdIdRepository::class, factory = GoogleAdIdRepositoryFactory)
    single(ParameterRepository::class, factory = ParameterRepositoryFactory)
    single(ParticipateRepository::class, factory = ParticipateRepositoryFactory)
    single(PubAdHistoryRepository::class, factory = PubAdHistoryRepositoryFactory)
    single(UriHandlerRepository::class, factory = UriHandlerRepositoryFactory)
    single(PubAdsRepository::class, factory = PubAdsRepositoryFactory)
    single(PubAppAssetsRepository::class, factory = PubAppAssetsRepositoryFactory)
    single(PubAppConfigRepository::class, factory = PubAppConfigRepositoryFactory)
    single(TrackingRepository::class, factory = TrackingRepositoryFactory)
    single(PubAdDetailRepository::class, factory = PubAdDetailRepositoryFactory)
    single(TabInfoRepository::class, factory = TabInfoRepositoryFactory)
  }
}
