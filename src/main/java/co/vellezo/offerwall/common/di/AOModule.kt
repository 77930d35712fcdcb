/*
 * Collects dependency definitions keyed by class and optional name before a service locator takes
 * them over. single stores a kotlin lazy, so its initializer runs once on the first read. factory
 * stores a Lazy that calls the initializer on every read. Registering the same class and name
 * twice in one module throws IllegalStateException.
 */
package co.vellezo.offerwall.common.di

import androidx.annotation.Keep
import co.vellezo.offerwall.common.di.data.AOIdentifier
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

class AOModule {
    internal val services: MutableMap<AOIdentifier, Lazy<*>> = ConcurrentHashMap()

    fun <T : Any> updateDefinitions(identifier: AOIdentifier, instance: Lazy<T>) {
        if (!services.containsKey(identifier)) {
            services[identifier] = instance
        } else {
            error("Cannot inject 2 instance with same definition")
        }
    }

    fun <T : Any> factory(
        clazz: KClass<*>,
        named: String = "",
        initializer: () -> T
    ) {
        updateDefinitions(AOIdentifier(clazz, named), factoryOf(initializer))
    }

    fun <T : Any> single(
        clazz: KClass<*>,
        named: String = "",
        initializer: () -> T
    ) {
        updateDefinitions(AOIdentifier(clazz, named), lazy(initializer))
    }

    /**
     * Returns the argument first and the receiver second, so a + b yields [b, a].
     */
    operator fun plus(module: AOModule): List<AOModule> {
        return listOf(module, this)
    }
}

@Keep
fun aoModule(config: AOModule.() -> Unit): AOModule {
    return AOModule().apply(config)
}
