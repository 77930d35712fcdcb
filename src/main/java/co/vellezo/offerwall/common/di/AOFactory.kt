/*
 * Wraps an initializer as a Lazy that rebuilds its value on every read.
 */
package co.vellezo.offerwall.common.di

fun <T : Any> factoryOf(initializer: () -> T): Lazy<T> = Factory(initializer)
