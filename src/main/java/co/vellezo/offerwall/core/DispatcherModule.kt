/*
 * Registers the IO, Main, Default and Unconfined coroutine dispatchers in an AOModule through
 * single, each keyed by its name, so consumers ask for a dispatcher by that qualifier.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOModule

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal val DispatcherModule: AOModule.() -> Unit = {
    single(CoroutineDispatcher::class, "IO") { Dispatchers.IO }
    single(CoroutineDispatcher::class, "Main") { Dispatchers.Main }
    single(CoroutineDispatcher::class, "Default") { Dispatchers.Default }
    single(CoroutineDispatcher::class, "Unconfined") {
        Dispatchers.Unconfined
    }
}
