/*
 * Holds one definition keyed by a type name and an optional qualifier, and caches what the
 * definition produces so later requests reuse it; close releases that object when it is Closeable
 * or AutoCloseable and clears the cache.
 */
package co.ab180.airbridge.core.common.di

import java.io.Closeable

class DebrisBean<T>(
    private val clazz: Class<*>,
    private val definition: (DebrisScope) -> T,
    private val qualifier: Qualifier? = null,
    private val primaryType: String = clazz.name
) : Closeable {
    private var instance: T? = null
    override fun close() {
        when (val i = instance) {
            is Closeable -> i.close()
            is AutoCloseable -> i.close()
        }
        instance = null
    }

    fun find(type: String, qualifier: Qualifier?): Boolean {
        // Qualifiers are compared by value, so a null request matches only a bean registered
        // without a qualifier.
        return type == primaryType
                && this.qualifier?.value == qualifier?.value
    }

    @Suppress("UNCHECKED_CAST")
    fun get(scope: DebrisScope): T {
        // The instance is created once, on first request
        synchronized(definition) {
            if (instance == null) {
                instance = definition(scope)
            }
        }
        return instance as T
    }
}
