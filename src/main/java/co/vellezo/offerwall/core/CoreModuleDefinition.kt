/*
 * Registers the core bindings on a given AOModule, pairing each interface class with the factory
 * object passed as its initializer.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOModule

internal object CoreModuleDefinition : (AOModule) -> Unit {
  override fun invoke(module: AOModule): Unit = with(module) {
    single(Stateful::class, initializer = StatefulFactory)

    // The repository factories resolve Expirable, Configurable, Resettable, Dismissable and
    // Cacheable as remote data sources, so renaming or removing a key here breaks those lookups.
    single(Expirable::class, initializer = ServiceWrapperFactory)
    single(Refreshable::class, initializer = RefreshableFactory)

    single(Loadable::class, initializer = LoadableFactory)
    single(Configurable::class, initializer = ApiClientWrapperFactory)
    single(Resettable::class, initializer = ResettableFactory)
    single(Dismissable::class, initializer = DismissableFactory)

    single(Syncable::class, initializer = SyncableFactory)

    single(OfferwallEvent::class, initializer = AndroidContextFactory)
    single(Cacheable::class, initializer = LogicServiceImplProvider)
  }
}
