package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOModule

internal object CoreModuleDefinition : (AOModule) -> Unit {
  override fun invoke(module: AOModule): Unit = with(module) {
    single(Stateful::class, factory = StatefulFactory)

    single(Expirable::class, factory = ServiceWrapperFactory)
    single(Refreshable::class, factory = RefreshableFactory)

    single(Loadable::class, factory = LoadableFactory)
    single(Configurable::class, factory = ApiClientWrapperFactory)
    single(Resettable::class, factory = ResettableFactory)
    single(Dismissable::class, factory = DismissableFactory)

    single(Syncable::class, factory = SyncableFactory)

    single(OfferwallEvent::class, factory = AndroidContextFactory)
    single(Cacheable::class, factory = LogicServiceImplProvider)
  }
}
