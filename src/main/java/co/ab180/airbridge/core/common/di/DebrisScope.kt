/*
 * Keeps an ordered list of loaded modules and resolves a type by scanning them in list order,
 * returning the first bean whose type name and qualifier match, so an earlier module wins over a
 * later one. Loading appends, modules replaces the whole list, and unloading closes each given
 * module before removing it.
 */
package co.ab180.airbridge.core.common.di

import java.io.Closeable

class DebrisScope : Closeable {
    @JvmField
    @PublishedApi
    internal val modules = ArrayList<DebrisModule>()
    override fun close() {
        for (module in modules) {
            module.close()
        }
        modules.clear()
    }

    inline fun <reified T> get(qualifier: Qualifier? = null): T {
        val name = T::class.java.name
        var o: T? = null
        MOD_LOOP@
        // The labelled break leaves both loops at the first match; with modules A then B both
        // defining the type, A's bean is used.
        for (module in modules) {
            for (bean in module.beans) {
                if (bean.find(name, qualifier)) {
                    o = bean.get(this) as T
                    break@MOD_LOOP
                }
            }
        }
        if (o == null)
            throw NoBeanDefFoundException("Definition not found : ${T::class.java.name}")
        return o
    }

    fun <T> get(clazz: Class<T>, qualifier: Qualifier? = null): T {
        val name = clazz.name
        var o: Any? = null
        MOD_LOOP@
        for (module in modules) {
            for (bean in module.beans) {
                if (bean.find(name, qualifier)) {
                    o = bean.get(this)
                    break@MOD_LOOP
                }
            }
        }
        // Also reached when a matching definition produced null.
        if (o == null) {
            throw NoBeanDefFoundException("Definition not found : ${clazz.name}")
        }
        @Suppress("UNCHECKED_CAST")
        return o as T
    }

    @DebrisDslMarker
    fun loadModules(modules: List<DebrisModule>) {
        this.modules.addAll(modules)
    }

    @DebrisDslMarker
    fun modules(modules: List<DebrisModule>) {
        this.modules.apply {
            clear()
            addAll(modules)
        }
    }

    @DebrisDslMarker
    fun unloadModules(modules: List<DebrisModule>) {
        for (module in modules) {
            module.close()
            this.modules.remove(module)
        }
    }
}
