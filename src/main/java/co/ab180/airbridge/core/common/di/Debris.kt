/*
 * Wraps one DebrisScope and forwards lookups and module loading, unloading and replacement to it;
 * closing it closes the scope and, through it, every loaded module. The getOrNull variants run the
 * throwing lookup inside runCatching, so a failed lookup yields null instead of an exception.
 */
package co.ab180.airbridge.core.common.di

import java.io.Closeable

class Debris : Closeable {
    /**
     * Published so the inline reified accessors below can reach it from the caller's inlined code.
     */
    @JvmField
    @PublishedApi
    internal val scope = DebrisScope()

    inline operator fun <reified T> get(qualifier: Qualifier? = null): T {
        return scope.get(T::class.java, qualifier)
    }

    operator fun <T> get(clazz: Class<T>, qualifier: Qualifier? = null): T {
        return scope.get(clazz, qualifier)
    }

    inline fun <reified T> getOrNull(qualifier: Qualifier? = null): T? {
        return runCatching {
            scope.get(T::class.java, qualifier)
        }.getOrNull()
    }

    fun <T> getOrNull(clazz: Class<T>, qualifier: Qualifier? = null): T? {
        return runCatching {
            get(clazz, qualifier)
        }.getOrNull()
    }

    fun loadModule(module: DebrisModule) {
        scope.loadModules(listOf(module))
    }

    fun loadModules(modules: List<DebrisModule>) {
        scope.loadModules(modules)
    }

    fun modules(modules: List<DebrisModule>) {
        scope.modules(modules)
    }

    fun unloadModule(module: DebrisModule) {
        scope.unloadModules(listOf(module))
    }

    fun unloadModules(modules: List<DebrisModule>) {
        scope.unloadModules(modules)
    }

    override fun close() {
        scope.close()
    }
}
