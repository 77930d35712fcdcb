package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOModule

internal val ServiceModule2: AOModule.() -> Unit = {
    single(Completable::class) { CompletesCache() }
    single(Historical::class, provider = HistoricalProvider.INSTANCE)
    single(PubAdListCacheable::class) { PubAdListCache() }
    single(PubAppAssetsCacheable::class, provider = PubAppAssetsCacheProvider.INSTANCE)
    single(PubAppConfigCacheable::class) { PubAppConfigCache() }
    single(OfferwallCallback::class, provider = OfferwallCallbackProvider.INSTANCE)
    single(Updatable::class, provider = UpdatableProvider.INSTANCE)
    single(CacheEntry::class) { ListCacheItem<String, Any>() }
}
