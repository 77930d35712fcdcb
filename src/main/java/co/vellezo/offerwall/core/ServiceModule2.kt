/*
 * Binds eight implementations to their interface types through single in an AOModule: five caches,
 * a ListCacheItem as CacheEntry, an AppInfoProvider built from the Android context, and an
 * AssetsPathRepository built from the locator's ContextHolder.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOModule
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.common.di.aoAndroidContext

internal val ServiceModule2: AOModule.() -> Unit = {
    single(Completable::class) { CompletesCache() }
    single(Historical::class) { PubAdHistoryCache() }
    single(PubAdListCacheable::class) { PubAdListCache() }
    single(PubAppAssetsCacheable::class) { PubAppAssetsCache() }
    single(PubAppConfigCacheable::class) { PubAppConfigCache() }
    single(OfferwallCallback::class) { AppInfoProvider(aoAndroidContext()) }
    single(Updatable::class) { AssetsPathRepository(AOServiceLocatorContext.serviceLocator.get<ContextHolder>()) }
    single(CacheEntry::class) { ListCacheItem() }
}
