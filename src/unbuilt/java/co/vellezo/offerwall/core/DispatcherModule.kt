package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOModule

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal val DispatcherModule: AOModule.() -> Unit = {
    single(CoroutineDispatcher::class, "IO", IoDispatcherProvider.INSTANCE)
    single(CoroutineDispatcher::class, "Main", MainDispatcherProvider.INSTANCE)
    single(CoroutineDispatcher::class, "Default", DefaultDispatcherProvider.INSTANCE)
    single(CoroutineDispatcher::class, "Unconfined") {
        Dispatchers.Unconfined
    }
}
