/*
 * Holds the merged definitions of registered modules and resolves them by class and optional name.
 * registerModules copies each module's map in list order, so a later module replaces an earlier
 * one's entry with the same identifier. get resolves at once. inject returns a caching Lazy that
 * resolves on its first read, so a factory definition reached through inject is built only once
 * per returned Lazy.
 */
package co.vellezo.offerwall.common.di

import androidx.annotation.Keep
import co.vellezo.offerwall.common.di.data.AOIdentifier
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

class AOServiceLocator {
    private val services = ConcurrentHashMap<AOIdentifier, Lazy<*>>()

    private fun registerModule(module: AOModule) {
        services.putAll(module.services)
    }

    operator fun <T> get(clazz: KClass<*>, named: String = ""): T {
        return resolveDependency<T>(AOIdentifier(clazz, named))
    }

    inline fun <reified T> get(named: String = ""): T = get(T::class, named)

    inline fun <reified T> inject(named: String = ""): Lazy<T> = inject(T::class, named)

    fun <T> inject(clazz: KClass<*>, named: String = ""): Lazy<T> {
        val identifier = AOIdentifier(clazz, named)
        return lazy { resolveDependency<T>(identifier) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> resolveDependency(identifier: AOIdentifier): T {
        val lazy = services[identifier]
            ?: kotlin.run {
                val clazzName = identifier.instanceClass
                val named = if (identifier.named.isNotEmpty()) "named ${identifier.named}" else ""
                throw IllegalStateException("No instance found based on the class $clazzName$named")
            }
        // The cast is unchecked because of type erasure, so a wrong T shows up as a
        // ClassCastException where the caller uses the value.
        return lazy.value as T
    }

    @Keep
    fun registerModules(modules: List<AOModule>) {
        modules.forEach { registerModule(it) }
    }

    /**
     * Lazies that inject already returned and that were read keep their values after this.
     */
    fun clear() {
        services.clear()
    }
}

@Keep
fun startAOServiceLocator(block: AOServiceLocatorContext.() -> Unit): AOServiceLocatorContext {
    return AOServiceLocatorContext.apply(block)
}
