/*
 * Helpers over AOServiceLocatorContext: aoInject defers the lookup until its Lazy is read, aoGet
 * resolves at once, and aoAndroidContext throws IllegalStateException while no context is set.
 */
package co.vellezo.offerwall.common.di

import android.content.Context

inline fun <reified T : Any> aoInject(named: String = ""): Lazy<T> {
    return AOServiceLocatorContext.serviceLocator.inject(T::class, named)
}

inline fun <reified T : Any> aoGet(named: String = ""): T {
    return AOServiceLocatorContext.serviceLocator[T::class, named]
}

fun aoAndroidContext(): Context {
    return AOServiceLocatorContext.context ?: error("Application context is not set")
}
